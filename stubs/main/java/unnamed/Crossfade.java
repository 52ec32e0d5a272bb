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

    /** Crossfade(targetState, modifier, animationSpec, label, content): shows the content of the target state; each state keeps its own slots. */
    public static void crossfade(Object targetState, Modifier modifier, FiniteAnimationSpec animationSpec, String label, ContentFunction content, ComposeScope composer, int changed) {
        // Unlike Compose's Crossfade, animationSpec is ignored and only the target state's content
        // is shown, with no fade from the old content.
        ComposerImpl impl = (ComposerImpl) composer;
        impl.emit("Crossfade", modifier, "label", label);
        impl.startMovableGroup(-1, targetState);
        content.invoke(targetState, impl, 0);
        impl.endGroup();
        impl.endEmit();
    }
}
