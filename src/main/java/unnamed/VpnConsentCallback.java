/*
 * Handles the result of the system VPN consent screen for the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Instrumentation;

import com.alvolor.app.MainActivity;

/**
 * The VPN consent callback: once the user grants consent, the VPN starts as after a direct grant;
 * a refusal starts nothing and ends the connecting state.
 */
public final class VpnConsentCallback implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final MainActivity activity;

    public VpnConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Object result) {
        if (((Instrumentation.ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            // Only RESULT_OK starts the launch; it runs in the activity's lifecycle scope, so it
            // is cancelled if the activity is destroyed first.
            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, new VpnLaunchCoroutine(activity, null, 11), 3);
        } else {
            // Any other code, cancel included, clears isConnecting so the button leaves its
            // connecting state.
            activity.isConnecting.setValue(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
