package unnamed;

import android.content.Intent;
import android.net.VpnService;

import com.alvolor.app.MainActivity;
import com.alvolor.app.core.LocalVpnService;

/**
 * The app's root content (an R8-merged composable lambda; variant 0 is the only one created): the
 * app's states, the pages, and the new-device notice.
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
    public Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        MainActivity activity = this.activity;
        // With a session, the account is refreshed from the server once the content is shown.
        remember(impl, () -> new RememberObserver() {
            public void onRemembered() {
                if (activity.sessionManager.hasSession()) {
                    CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, new StartupCoroutine(deviceId, activity, null, 0), 3);
                }
            }

            public void onForgotten() {
            }
        });
        ClickAction onConnectClick = (ClickAction) remember(impl, () -> (ClickAction) () -> {
            if ((Boolean) activity.vpnRunning.getValue()) {
                activity.startService(new Intent(activity, LocalVpnService.class).setAction("com.alvolor.app.STOP_VPN"));
            } else {
                activity.isConnecting.setValue(true);
                Intent consent = VpnService.prepare(activity);
                if (consent != null) {
                    activity.vpnPermissionLauncher.launch(consent);
                } else {
                    CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, new VpnLaunchCoroutine(activity, null, 11), 3);
                }
            }
            return Unit.INSTANCE;
        });
        impl.emit("Box", null, "image", com.alvolor.app.R.drawable.bg_main);
        impl.emit("Button", null, "onClick", onConnectClick, "enabled", !(Boolean) activity.isConnecting.getValue());
        impl.emit("Text", null, "text", (Boolean) activity.vpnRunning.getValue() ? "ОТКЛЮЧИТЬ" : "ПОДКЛЮЧИТЬ");
        impl.endEmit();
        impl.endEmit();
        if ((Boolean) activity.newDeviceNotice.getValue()) {
            impl.emit("Snackbar", null, "text", "Устройство зарегистрировано");
            impl.endEmit();
        }
        impl.endEmit();
        return Unit.INSTANCE;
    }

    private static Object remember(ComposerImpl impl, kotlin.jvm.functions.Function0<Object> init) {
        Object value = impl.rememberedValue();
        if (value == ComposerConstants.EMPTY) {
            value = init.invoke();
            impl.updateRememberedValue(value);
        }
        return value;
    }
}
