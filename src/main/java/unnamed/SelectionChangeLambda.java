/*
 * Sends a changed selection to the excluded or the included callback, chosen by the mode fixed at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands a new set of ticked apps to the set of the page's mode: the excluded or the included apps. */
public final class SelectionChangeLambda implements ResultCallback {
    public final SplitTunnelMode mode;
    public final Function1 onExcludedChange;
    public final Function1 onIncludedChange;

    public SelectionChangeLambda(SplitTunnelMode mode, Function1 onExcludedChange, Function1 onIncludedChange) {
        this.mode = mode;
        this.onExcludedChange = onExcludedChange;
        this.onIncludedChange = onIncludedChange;
    }

    @Override
    public Object invoke(Object apps) {
        // In ALL mode, or with a null mode, neither callback runs, so the change is dropped and
        // both stored sets stay as they were.
        if (mode == SplitTunnelMode.EXCLUDE) {
            onExcludedChange.invoke(apps);
        } else if (mode == SplitTunnelMode.INCLUDE) {
            onIncludedChange.invoke(apps);
        }
        return Unit.INSTANCE;
    }
}
