/*
 * Captures the arguments of one Crossfade.screenContent call so that call can be made again with
 * them, as a two-argument function taking a composer and change flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenContentLambda
extends Lambda
implements Function2 {
    public final boolean $enabled;
    public final ScreenState $state;
    public final Modifier $modifier;
    public final Content $content;
    public final int $flags;

    public ScreenContentLambda(boolean enabled, ScreenState state, Modifier modifier, Content content, int flags) {
        super(2);
        this.$enabled = enabled;
        this.$state = state;
        this.$modifier = modifier;
        this.$content = content;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        ComposeScope composer = (ComposeScope) composerArg;
        // The flags passed in are ignored; the stored flags, with the lowest bit set, go through
        // IntUtils.updateChangedFlags instead.
        int $changed = IntUtils.updateChangedFlags(this.$flags | 1);
        Crossfade.screenContent(this.$enabled, this.$state, this.$modifier, this.$content, composer, $changed);
        return Unit.INSTANCE;
    }
}
