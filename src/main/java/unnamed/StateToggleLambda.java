/*
 * Writes a boolean into the held state, computed from variant alone or, for variant 5, also from
 * the current value.
 */
package unnamed;

import kotlin.Unit;

/**
 * An action on a boolean state (an R8-merged lambda): variant 3 sets it (opens a menu), 4 clears it
 * (closes the menu), 5 flips it.
 */
public final class StateToggleLambda implements ClickAction {
    public final MutableLiveState state;
    public final int variant;

    public StateToggleLambda(MutableLiveState state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // Traced: variant 3 gives true, 4 gives false, and 5 with true stored gives false.
        state.setValue(variant == 3 || (variant == 5 && !(Boolean) state.getValue()));
        return Unit.INSTANCE;
    }
}
