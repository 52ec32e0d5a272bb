/*
 * Switches the page index held in pageState between the main page and the split-tunnel page.
 */
package unnamed;

import kotlin.Unit;

/**
 * An R8-merged click action on the page state: variant 2 (the split-tunnel page's back) returns to
 * the main page, variant 3 (the settings page's split-tunnel row) opens the split-tunnel page.
 */
public final class StateActionLambda implements ClickAction {
    public final FrameSource pageState;
    public final int variant;

    public StateActionLambda(FrameSource pageState, int variant) {
        this.pageState = pageState;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // Any variant but 2, not just 3, writes page 1.
        pageState.setValue(variant == 2 ? 0 : 1);
        return Unit.INSTANCE;
    }
}
