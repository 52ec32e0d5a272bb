/*
 * Two-argument function that holds a composable's arguments and calls ComposeHelpers.render with
 * them again. The composer is its first argument. It returns Unit, so the caller can run it again
 * whenever that content has to be drawn once more.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambda extends Lambda implements Function2 {
    public final ComposeElement target;
    public final ClickAction action;
    public final ComposeState state;
    public final ContentFunction content;
    public final int changed;
    public final int defaults;

    public ComposeLambda(ComposeElement composeElement, ClickAction clickAction, ComposeState composeState, ContentFunction contentFunction, int changed, int defaults) {
        // The arity of 2 matches Function2, with the composer first and the flags second.
        super(2);
        this.target = composeElement;
        this.action = clickAction;
        this.state = composeState;
        this.content = contentFunction;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Re-runs the composable with the stored arguments.
    @Override
    public final Object invoke(Object composer, Object flags) {
        ComposeScope composeScope = (ComposeScope) composer;
        // The second argument is ignored. The lowest bit of the stored changed mask is forced on
        // before adjustFlags, and the stored defaults are passed through unchanged.
        ComposeHelpers.render(this.target, this.action, this.state, this.content, composeScope, IntUtils.adjustFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
