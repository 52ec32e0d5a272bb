/*
 * Wraps SplitTunnelContent as a three-argument content function. The content is built once, in the
 * constructor, and every invocation hands on padding, composer and flags unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The split-tunnel page's scaffold content: SplitTunnelContent, given the scaffold's padding. */
public final class ListContentLambda implements Function3 {
    public final SplitTunnelContent content;

    public ListContentLambda(SplitTunnelMode mode, List items, Set selected, Function1 onSelectionChange, int count,
            MutableValue modeMenu, Function1 onModeChange, MutableValue hideSystem, MutableValue apps, MutableValue loading) {
        // The casts require the callbacks to be ResultCallback and the holders to be
        // MutableLiveState, so a wrong type fails here at construction rather than during
        // composition.
        this.content = new SplitTunnelContent(mode, items, selected, (ResultCallback) onSelectionChange, count, (MutableLiveState) modeMenu,
                (ResultCallback) onModeChange, (MutableLiveState) hideSystem, (MutableLiveState) apps, (MutableLiveState) loading);
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        return content.invoke(padding, composer, changed);
    }
}
