/*
 * Emits one menu item per entry of MODES, in that fixed order, and marks the current mode as
 * selected. Each item's click writes false to the shared expanded state and then hands the picked
 * mode to onModeChange.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The items of the split-tunnel mode menu: EXCLUDE, INCLUDE and ALL, each with its title and
 * explanation. Choosing one closes the menu and hands the mode on.
 */
public final class ModeMenuContent implements Function3 {
    /**
     * The index also picks each item's content slot, 3 + i: EXCLUDE fills slot 3, INCLUDE slot 4
     * and ALL slot 5.
     */
    private static final SplitTunnelMode[] MODES = {SplitTunnelMode.EXCLUDE, SplitTunnelMode.INCLUDE, SplitTunnelMode.ALL};

    public final ResultCallback onModeChange;
    public final MutableLiveState expanded;
    public final SplitTunnelMode mode;

    public ModeMenuContent(ResultCallback onModeChange, MutableLiveState expanded, SplitTunnelMode mode) {
        this.onModeChange = onModeChange;
        this.expanded = expanded;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        for (int i = 0; i < MODES.length; i++) {
            // Copied into a per-pass local because the click lambda can only capture an
            // effectively final variable, not the loop index.
            SplitTunnelMode choice = MODES[i];
            ClickAction choose = () -> {
                expanded.setValue(false);
                onModeChange.invoke(choice);
                return Unit.INSTANCE;
            };
            // Every emit here is closed by the endEmit after its content, so the item's slot
            // content lands inside the item.
            impl.emit("MenuItem", null, "onClick", choose, "selected", choice == mode);
            new UiSlotLambda(3 + i).invoke(impl, 0);
            impl.endEmit();
        }
        return Unit.INSTANCE;
    }
}
