/*
 * Builds the app's root screen. It remembers the page number, the split-tunnel mode and app sets
 * and two settings flags, seeded from SessionManager and SharedPreferences. It wires callbacks
 * that store each change and then update the matching state, and it hands everything to
 * CrossfadeContentLambda. On top of the pages it adds a settings button on page 0 and a notice
 * while newDeviceNotice is true. Every remembered value takes the next slot of the composer, so
 * the calls must run in the same order on every composition.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;

import com.alvolor.app.MainActivity;
import com.alvolor.app.R;
import com.alvolor.app.core.LocalVpnService;

import java.util.Set;

import coil.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's root content (an R8-merged composable lambda; variant 0 is the only one created): the
 * app's states, the pages (0 main, 1 split tunnel, 2 settings) through CrossfadeContentLambda with
 * the settings entry on the main page, and the new-device notice.
 */
public final class ContentLambda implements Function2 {
    public final MainActivity activity;
    public final String deviceId;
    public final int variant;

    public ContentLambda(MainActivity activity, String deviceId, int variant) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.variant = variant;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        MainActivity activity = this.activity;
        SessionManager sm = activity.sessionManager;
        SharedPreferences prefs = sm.prefs;
        // Each state call takes the next remembered slot, so the stored values, such as the
        // split-tunnel mode, seed a state only on first composition; later passes still call the
        // getters but ignore their results.
        MutableLiveState page = state(impl, 0);
        MutableLiveState mode = state(impl, sm.getSplitTunnelMode());
        MutableLiveState excluded = state(impl, sm.getExcludedApps());
        MutableLiveState included = state(impl, sm.getIncludedApps());
        MutableLiveState autoConnect = state(impl, prefs.getBoolean("auto_connect", false));
        MutableLiveState notifications = state(impl, prefs.getBoolean("notifications", true));
        MutableLiveState moleFrame = state(impl, R.drawable.logo_proxy_krot);
        MutableLiveState transitionFrame = state(impl, R.drawable.anim_transition);
        // The image loader is built once and the same instance is returned on every later pass.
        ImageLoader imageLoader = (ImageLoader) remember(impl, () -> new ImageLoader(activity));
        // With a session, the account shows as cached, then is refreshed from the server.
        remember(impl, () -> new RememberObserver() {
            public void onRemembered() {
                // Without a session nothing is loaded and no coroutine starts, so the activity's
                // account states stay as they are.
                if (sm.hasSession()) {
                    activity.trafficUsed.setValue(prefs.getLong("traffic_used_bytes", 0L));
                    // The default limit of 3221225472 bytes, which is 3 × 1073741824, applies only
                    // when no limit has been stored.
                    activity.trafficLimit.setValue(prefs.getLong("traffic_limit_bytes", 3221225472L));
                    activity.isPremium.setValue(prefs.getBoolean("is_premium", false));
                    activity.userEmail.setValue(prefs.getString("user_email", null));
                    activity.expiresAt.setValue(prefs.getString("expires_at", null));
                    // StartupCoroutine runs in the activity's lifecycle scope, so it is tied to
                    // the activity's lifetime rather than to this composition.
                    CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, new StartupCoroutine(deviceId, activity, null, 0), 3);
                }
            }

            public void onForgotten() {
            }
        });
        // Each of these callbacks stores the new value first and then sets the matching state; the
        // casts require callers to pass a SplitTunnelMode, a Set of package names or a Boolean.
        ResultCallback onModeChange = m -> {
            sm.setSplitTunnelMode((SplitTunnelMode) m);
            mode.setValue(m);
            return Unit.INSTANCE;
        };
        ResultCallback onExcludedChange = apps -> {
            sm.setExcludedApps((Set<String>) apps);
            excluded.setValue(apps);
            return Unit.INSTANCE;
        };
        ResultCallback onIncludedChange = apps -> {
            sm.setIncludedApps((Set<String>) apps);
            included.setValue(apps);
            return Unit.INSTANCE;
        };
        ResultCallback onAutoConnectChange = on -> {
            // apply() writes in the background, so the state is set without waiting for the disk
            // write.
            prefs.edit().putBoolean("auto_connect", (Boolean) on).apply();
            autoConnect.setValue(on);
            return Unit.INSTANCE;
        };
        ResultCallback onNotificationsChange = on -> {
            prefs.edit().putBoolean("notifications", (Boolean) on).apply();
            notifications.setValue(on);
            return Unit.INSTANCE;
        };
        ClickAction onBack = () -> {
            page.setValue(0);
            return Unit.INSTANCE;
        };
        ClickAction onConnectClick = () -> {
            // A running tunnel is stopped by sending the STOP_VPN action to LocalVpnService; this
            // branch leaves isConnecting untouched.
            if ((Boolean) activity.vpnRunning.getValue()) {
                activity.startService(new Intent(activity, LocalVpnService.class).setAction("com.alvolor.app.STOP_VPN"));
            } else {
                activity.isConnecting.setValue(true);
                // VpnService.prepare returns an intent while the user has not yet granted VPN
                // permission, and null once it has been granted.
                Intent consent = VpnService.prepare(activity);
                if (consent != null) {
                    // isConnecting is already true when the consent dialog is launched; what
                    // follows depends on the launcher's result.
                    activity.vpnPermissionLauncher.launch(consent);
                } else {
                    // With consent already given, VpnLaunchCoroutine is launched right away in the
                    // activity's lifecycle scope.
                    CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, new VpnLaunchCoroutine(activity, null, 11), 3);
                }
            }
            return Unit.INSTANCE;
        };
        impl.emit("Box", null);
        // A new CrossfadeContentLambda is built on every composition from the current values and
        // invoked directly with a fresh AnimatedContentScope and flags 0; the callbacks and states
        // it receives are how a page writes back.
        new CrossfadeContentLambda(page, (SplitTunnelMode) mode.getValue(), (Set) excluded.getValue(), (Set) included.getValue(),
                onModeChange, onExcludedChange, onIncludedChange, (Boolean) activity.isPremium.getValue(),
                (String) activity.userEmail.getValue(), (String) activity.expiresAt.getValue(), (Boolean) autoConnect.getValue(),
                (Boolean) notifications.getValue(), onAutoConnectChange, onNotificationsChange,
                new LinkAccountAction(activity, activity.isPremium, activity.userEmail, activity.expiresAt), onBack, imageLoader,
                moleFrame, activity.isConnecting, transitionFrame, (Boolean) activity.vpnRunning.getValue(),
                (Long) activity.trafficUsed.getValue(), (Long) activity.trafficLimit.getValue(),
                (Boolean) activity.isConnecting.getValue(), onConnectClick, (TrafficStats) activity.trafficStats.getValue())
                .invoke(new AnimatedContentScope(), impl, 0);
        // The settings button is drawn over the pages only while page is 0, and its click moves to
        // page 2.
        if (page.getIntValue() == 0) {
            impl.emit("Button", null, "onClick", (ClickAction) () -> {
                page.setValue(2);
                return Unit.INSTANCE;
            });
            impl.emit("Icon", null, "description", "Настройки");
            // Two endEmit calls close the Icon and then the Button.
            impl.endEmit();
            impl.endEmit();
        }
        // The notice is drawn for as long as newDeviceNotice stays true; nothing in this lambda
        // clears it.
        if ((Boolean) activity.newDeviceNotice.getValue()) {
            impl.emit("Snackbar", null, "text", "Устройство зарегистрировано");
            impl.endEmit();
        }
        // Closes the Box opened before the pages, so the settings button and the notice are its
        // later children.
        impl.endEmit();
        return Unit.INSTANCE;
    }

    /**
     * Remembers a MutableLiveState holding initial; initial matters only when the slot is still
     * empty.
     */
    private static MutableLiveState state(ComposerImpl impl, Object initial) {
        return (MutableLiveState) remember(impl, () -> new MutableLiveState(initial));
    }

    /**
     * Returns the value in the composer's current slot. init runs, and its result is stored, only
     * when the slot holds ComposerConstants.EMPTY, so each slot is filled once and the order of
     * calls decides which slot a value gets.
     */
    private static Object remember(ComposerImpl impl, kotlin.jvm.functions.Function0<Object> init) {
        Object value = impl.rememberedValue();
        if (value == ComposerConstants.EMPTY) {
            value = init.invoke();
            impl.updateRememberedValue(value);
        }
        return value;
    }
}
