/*
 * Drives LocalVpnService through Robolectric's ServiceController by sending START_VPN and STOP_VPN
 * intents, then checks the foreground notification, the TUN settings that TunDevice's static
 * fields record, the traffic stats, the debug log and the order of teardown. TunDevice's statics
 * and LocalVpnService's static runningState and statsState outlive each test, so setUp clears the
 * device and the log, and tearDown destroys the service and drains the main looper. Results arrive
 * asynchronously, so checks wait through await, which sleeps and idles the main looper between
 * polls.
 */
package com.alvolor.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.alvolor.app.MainActivity;
import com.alvolor.app.stub.TunDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.SessionManager;
import unnamed.SplitTunnelMode;
import unnamed.TrafficStats;

@RunWith(RobolectricTestRunner.class)
public class LocalVpnServiceTest {
    /**
     * The link sent as EXTRA_VLESS_LINK on every start; the last test shows that a start without
     * it fails.
     */
    static final String LINK = "vless://0000@127.0.0.1:443?type=tcp#test";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new controller is built for each test in setUp. The tests read the instance's
     * package-visible fields (commandServer, tunPfd, tunRawFd, stopping, vpnJob) directly.
     */
    ServiceController<LocalVpnService> controller;
    LocalVpnService service;

    @Before
    public void setUp() {
        // Without this reset, assertNotNull on device could pass on a file left by an earlier
        // test.
        TunDevice.device = null;
        // Deleting the log leaves only this test's lines for the contains and indexOf checks
        // below.
        new File(app.getCacheDir(), "vpn_debug.log").delete();
        // create() runs only onCreate; nothing starts until command() delivers an intent.
        controller = Robolectric.buildService(LocalVpnService.class).create();
        service = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        // Runs main-looper tasks posted during destroy before the next test begins.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 300 times, sleeping 20 ms each time, so about 6 s. Idling between polls
        // lets posted state updates land.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Fails the test if the condition is still false when the time runs out, rather than
        // letting it continue.
        assertTrue(condition.getAsBoolean());
    }

    static boolean running() {
        // The cast unboxes the value, so a null state would throw here instead of reading as
        // false.
        return (Boolean) LocalVpnService.runningState.getValue();
    }

    void command(String action, String link) {
        Intent intent = new Intent(app, LocalVpnService.class).setAction(action);
        // A null link leaves the extra out; stop commands and the empty-config case use this.
        if (link != null) intent.putExtra("EXTRA_VLESS_LINK", link);
        controller.withIntent(intent).startCommand(0, 1);
    }

    void startVpn() throws InterruptedException {
        command("com.alvolor.app.START_VPN", LINK);
        // startCommand returns before the VPN is up, so the test waits on runningState.
        await(LocalVpnServiceTest::running);
    }

    String log() throws Exception {
        // Throws if the service has not written the log yet.
        return new String(Files.readAllBytes(new File(app.getCacheDir(), "vpn_debug.log").toPath()), "UTF-8");
    }

    NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
    }

    @Test
    public void startVpnRunsCoreOnTunWithNotificationAndStats() throws Exception {
        startVpn();
        Notification n = shadowOf(service).getLastForegroundNotification();
        // The same id 1001 is looked up again in NotificationManager below, so the connected text
        // replaces this notification in place.
        assertEquals(1001, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Proxy КРОТ", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("com.alvolor.app.STOP_VPN", shadowOf(n.actions[0].actionIntent).getSavedIntent().getAction());
        await(() -> shadowOf(notifications()).getNotification(1001) != null
                && "Подключено к Proxy КРОТ".equals(String.valueOf(shadowOf(notifications()).getNotification(1001).extras.getCharSequence(Notification.EXTRA_TEXT))));
        // The core opened the TUN through openTun; what the apps send into it is counted as upload.
        assertNotNull(TunDevice.device);
        assertEquals(List.of("0.0.0.0/0"), TunDevice.routes);
        assertEquals(List.of("172.19.0.2"), TunDevice.dnsServers);
        assertFalse(TunDevice.protectedFds.isEmpty());
        assertTrue(log().contains("Established TUN interface"));
        try (FileOutputStream apps = new FileOutputStream(TunDevice.device, true)) {
            apps.write(new byte[1500]);
        }
        // The count must be exactly 1500: the one written packet, counted once.
        await(() -> ((TrafficStats) LocalVpnService.statsState.getValue()).uploadedBytes == 1500);
    }

    @Test
    public void notificationStopActionTearsDownInOrder() throws Exception {
        startVpn();
        Notification n = shadowOf(service).getLastForegroundNotification();
        // The notification's own stop PendingIntent is replayed, so the action wired into the
        // button is the one tested. startId 2 follows the start's 1.
        controller.withIntent(shadowOf(n.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
        // Checked without waiting, so the stop completes inside startCommand.
        assertFalse(running());
        assertEquals(0L, ((TrafficStats) LocalVpnService.statsState.getValue()).uploadedBytes);
        assertNull(service.commandServer);
        assertNull(service.tunPfd);
        assertEquals(-1, service.tunRawFd);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(notifications()).getNotification(1001));
        String log = log();
        int last = -1;
        for (String step : Arrays.asList("Stopping VPN...", "Cleared underlying networks", "Closed CommandServer service",
                "Closed CommandServer", "Closed currentPfd successfully", "VPN stopped completely")) {
            // Each search begins just past the previous match, so the steps must appear in this
            // order. Because of that, "Closed CommandServer" cannot match the start of the "Closed
            // CommandServer service" line it follows.
            int at = log.indexOf(step, last + 1);
            assertTrue(step, at > last);
            last = at;
        }
    }

    @Test
    public void revokeAndStopCommandStopToo() throws Exception {
        startVpn();
        // Called directly, the way the system calls it when VPN permission is withdrawn.
        service.onRevoke();
        assertFalse(running());
        assertTrue(log().contains("VpnService.onRevoke called by system"));
        // Starting again on the same instance shows that a revoke leaves the service able to
        // restart.
        startVpn();
        command("com.alvolor.app.STOP_VPN", null);
        assertFalse(running());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void splitTunnelModesReachTheTun() throws Exception {
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.browser";
        shadowOf(app.getPackageManager()).installPackage(other);
        SessionManager sm = new SessionManager(app);
        // One installed package and one that is not installed go into both sets. The cases expect
        // the missing one dropped.
        Set<String> apps = Set.of("org.example.browser", "org.example.missing");
        sm.setExcludedApps(apps);
        sm.setIncludedApps(apps);
        // Each row gives the mode, then the expected allowed list, then the expected disallowed
        // list. INCLUDE also allows the app's own package.
        Object[][] cases = {
                {SplitTunnelMode.ALL, List.of(), List.of()},
                {SplitTunnelMode.EXCLUDE, List.of(), List.of("org.example.browser")},
                {SplitTunnelMode.INCLUDE, List.of("org.example.browser", app.getPackageName()), List.of()},
        };
        for (Object[] c : cases) {
            sm.setSplitTunnelMode((SplitTunnelMode) c[0]);
            startVpn();
            assertEquals(c[0].toString(), c[1], TunDevice.allowed);
            assertEquals(c[0].toString(), c[2], TunDevice.disallowed);
            // Stopping here keeps the next iteration's start from being refused as already active.
            command("com.alvolor.app.STOP_VPN", null);
        }
    }

    @Test
    public void startIsRefusedWhileActiveOrStoppingAndStopsWhenCoreFails() throws Exception {
        startVpn();
        File first = TunDevice.device;
        command("com.alvolor.app.START_VPN", LINK);
        assertTrue(log().contains("VPN already active"));
        // The refused start left the first TUN in place.
        assertEquals(first, TunDevice.device);
        command("com.alvolor.app.STOP_VPN", null);

        // Setting the flag by hand imitates a stop in progress. vpnJob staying null shows no start
        // job was launched.
        service.stopping.set(true);
        command("com.alvolor.app.START_VPN", LINK);
        assertTrue(log().contains("Cannot start VPN: stopping is in progress"));
        assertNull(service.vpnJob);
        service.stopping.set(false);

        // No link: the core refuses the empty config and the service stops itself.
        command("com.alvolor.app.START_VPN", null);
        // The core reports its failure asynchronously, so the test waits for the service's
        // self-stop to finish.
        await(() -> shadowOf(service).isForegroundStopped() && service.commandServer == null);
        assertFalse(running());
        assertTrue(log().contains("VPN start failed: start service: empty configuration"));
    }
}
