// Stands in for a device starting the app: README's start command runs this class under Robolectric
// (mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false). Its name matches none of
// surefire's default test patterns, so `mvn -B test` leaves it out.
package com.alvolor.app.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import com.alvolor.app.MainActivity;
import com.alvolor.app.core.LocalVpnService;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;
import unnamed.ComposeHostView;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ApiServerStub server = ApiServerStub.shared();
        System.out.println("API server stand-in up at " + server.url() + " (alvolor.api.url set; alvolor.api.secret set)");
        // A fresh install on a device: it has an id, and VPN consent is not given yet.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        ShadowVpnService.setPrepareResult(new Intent("com.android.vpndialogs.CONFIRM"));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(activity);
        System.out.println(ComposeHostView.current().getRoot().print());
        // -Dapp.clicks=ПОДКЛЮЧИТЬ,... : the user's taps, in order, each followed by the screen.
        for (String click : System.getProperty("app.clicks", "").split(",")) {
            if (click.isBlank()) continue;
            System.out.println("> click " + click);
            ComposeHostView.current().getRoot().find(click).click();
            settle(activity);
            System.out.println(ComposeHostView.current().getRoot().print());
        }
    }

    private ServiceController<LocalVpnService> vpn;

    /** About two seconds of the app running, with Android's part: consent granted when the user is asked, services started. */
    private void settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
            if (consent != null) {
                System.out.println("> VPN consent asked: granted");
                ShadowVpnService.setPrepareResult(null);
                shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
            }
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                System.out.println("> service started: " + service.getAction());
                if (vpn == null) vpn = Robolectric.buildService(LocalVpnService.class).create();
                vpn.withIntent(service).startCommand(0, i);
            }
        }
    }
}
