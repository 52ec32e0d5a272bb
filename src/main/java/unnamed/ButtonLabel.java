/*
 * Draws the connect button's text from two flags fixed at construction. The connecting flag is
 * checked first, so with both flags true the connecting label wins.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The connect button's label: it follows the connection state. */
public final class ButtonLabel implements Function3 {
    public final boolean isConnecting;
    public final boolean isConnected;

    public ButtonLabel(boolean isConnecting, boolean isConnected) {
        this.isConnecting = isConnecting;
        this.isConnected = isConnected;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        // With both flags false the third label is shown; the choice depends only on the two
        // fields and reads no state.
        String label = this.isConnecting ? "ПОДКЛЮЧЕНИЕ..." : this.isConnected ? "ОТКЛЮЧИТЬ" : "ПОДКЛЮЧИТЬ";
        TextComposable.text(label, null, Colors.black, Units.sp(18), FontWeights.extraBold, 0L, null, null, 0L, 0, false, 0, 0, null, (ComposeScope) composer, 199680, 0, 131026);
        return Unit.INSTANCE;
    }
}
