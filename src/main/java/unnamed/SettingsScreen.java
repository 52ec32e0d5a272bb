/*
 * Composes the settings page inside one group, pairing every emit with an endEmit so the node tree
 * stays balanced. The page holds a header row, two toggle rows, a row summing up the split-tunnel
 * mode, and a surface with the account card. Context and clipboard come from composition locals,
 * and a per-context helper lives in the remembered slot. The device's ANDROID_ID and the callbacks
 * go into AccountBindingScreen.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import kotlin.jvm.functions.Function2;

/**
 * The settings page (page 2): back to the main page, the two toggles, the split-tunnel row with
 * its mode and count that opens page 1, and the account binding card.
 */
public final class SettingsScreen {

    /**
     * isPremium, email and expiryDate describe the account; autoConnect and notifications are the
     * toggles; onLink is the link action (code, result callback); onBack returns to the main page.
     */
    public static void content(boolean isPremium, String email, String expiryDate, boolean autoConnect, boolean notifications,
            SplitTunnelMode mode, int count, ResultCallback onAutoConnectChange, ResultCallback onNotificationsChange,
            ClickAction openSplitTunnel, Function2 onLink, ClickAction onBack, ComposeScope composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Must be matched by the endGroup at the end; the remembered value read below belongs to
        // this group's slot.
        impl.startGroup(-1934613050);
        Context context = (Context) impl.consume(CompositionLocals.localContext);
        Clipboard clipboard = (Clipboard) impl.consume(CompositionLocals.localClipboard);
        // The helper is rebuilt when the context changes or on the first pass, when the slot still
        // holds EMPTY; otherwise the instance from the last pass is reused.
        boolean contextChanged = impl.changed(context);
        Object uriHandler = impl.rememberedValue();
        if (contextChanged || uriHandler == ComposerConstants.EMPTY) {
            uriHandler = new ThemeColors(context);
            impl.updateRememberedValue(uriHandler);
        }
        impl.emit("Layout", null);

        impl.emit("Row", null);
        impl.emit("Button", null, "onClick", onBack);
        impl.emit("Icon", null, "description", "Назад");
        impl.endEmit();
        impl.endEmit();
        text("Настройки", AppColors.title, 22, impl);
        // Closes the header row; the two endEmits above closed the icon and then the back button.
        impl.endEmit();

        toggle("Автоподключение", "Подключать VPN при запуске приложения", autoConnect, onAutoConnectChange, impl);
        toggle("Уведомления", "Показывать уведомления приложения", notifications, onNotificationsChange, impl);

        impl.emit("Row", null, "onClick", openSplitTunnel);
        text("Раздельное туннелирование", AppColors.title, 16, impl);
        // Example: EXCLUDE with count 3 shows the bypass label followed by 3, while ALL shows no
        // count at all.
        String modeText = mode == SplitTunnelMode.EXCLUDE ? "В обход VPN: " + count
                : mode == SplitTunnelMode.INCLUDE ? "Через VPN: " + count : "Все приложения";
        text(modeText, AppColors.secondary, 13, impl);
        impl.endEmit();

        // Read on every composition rather than remembered.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // onLink::invoke adapts the Function2 to the callback type AccountBindingScreen takes; the
        // number is the key of this lambda's group.
        ContentFunction card = ComposableLambdas.composableLambda(impl, 1577432950, new AccountBindingScreen(email,
                onLink::invoke, (ThemeColors) uriHandler, clipboard, context, onBack, isPremium, expiryDate, deviceId));
        SurfaceKit.surface(ColumnScopeKey.INSTANCE, Shapes.roundedCorner(16.0F), Colors.withAlpha(AppColors.accent, 0.15F),
                0L, 0.0F, 0.0F, card, impl, 0, 0);

        // Closes the outer Layout opened before the header row.
        impl.endEmit();
        impl.endGroup();
    }

    /** A row that flips the switch when tapped anywhere, as Modifier.toggleable does. */
    private static void toggle(String label, String hint, boolean checked, ResultCallback onChange, ComposerImpl impl) {
        // A tap on the row sends the negation of the shown value, which is the same value the
        // switch would report.
        impl.emit("Row", null, "onClick", (ClickAction) () -> onChange.invoke(!checked));
        text(label, AppColors.title, 16, impl);
        text(hint, AppColors.secondary, 12, impl);
        // The switch gets onChange directly, so both tap targets report through one callback.
        impl.emit("Switch", null, "checked", checked, "onCheckedChange", onChange);
        impl.endEmit();
        impl.endEmit();
    }

    private static void text(String text, long color, int size, ComposerImpl impl) {
        TextComposable.text(text, null, color, Units.sp(size), null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 0);
    }
}
