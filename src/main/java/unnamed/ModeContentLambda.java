/*
 * Builds one text of the split-tunnel page from a mode. invoke picks the string by variant and
 * mode, then draws it through TextComposable.text with the composer passed in, and always returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The split-tunnel page's mode texts (an R8-merged lambda): variant 1 names the mode on the mode
 * selector, variant 2 tells on the banner what the mode does.
 */
public final class ModeContentLambda implements Function2 {
    public final SplitTunnelMode mode;
    public final int variant;

    public ModeContentLambda(SplitTunnelMode mode, int variant) {
        this.mode = mode;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String text;
        // Any variant other than 1 gives the banner text. Only variant 1 gets the trailing arrow,
        // 13 sp and semi-bold; the banner uses 12 sp and the default weight.
        if (variant == 1) {
            // Any mode that is neither ALL nor EXCLUDE takes the last branch, so INCLUDE and null
            // both get the third label.
            text = mode == SplitTunnelMode.ALL ? "Все приложения" : mode == SplitTunnelMode.EXCLUDE ? "В обход VPN" : "Через VPN";
            text += " ▾";
        } else {
            text = mode == SplitTunnelMode.ALL ? "Весь трафик телефона идёт через VPN"
                    : mode == SplitTunnelMode.EXCLUDE ? "Отмеченные приложения идут напрямую без VPN"
                    : "VPN работает только для отмеченных приложений";
        }
        TextComposable.text(text, null, Colors.textPrimary, Units.sp(variant == 1 ? 13 : 12), variant == 1 ? FontWeights.semiBold : null,
                0L, null, null, 0L, 0, false, 0, 0, null, (ComposeScope) composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
