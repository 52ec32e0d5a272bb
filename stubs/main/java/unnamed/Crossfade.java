// Compose stand-in: Crossfade, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class Crossfade {

    /** The screen's content, shown while enabled, in a layout with the modifier; restarts through ScreenContentLambda. */
    public static void screenContent(boolean enabled, ScreenState state, Modifier modifier, Content content,
            ComposeScope composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1460349651);
        impl.emit("Layout", modifier);
        if (enabled) {
            content.invoke(state, impl, 0);
        }
        impl.endEmit();
        ScopeUpdate update = impl.endRestartGroup();
        if (update != null) {
            update.updateScope(new ScreenContentLambda(enabled, state, modifier, content, changed));
        }
    }
}
