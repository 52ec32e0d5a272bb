// Compose stand-in: Crossfade, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class Crossfade {

    /** Crossfade(targetState, modifier, animationSpec, label, content): shows the content of the target state; each state keeps its own slots. */
    public static void crossfade(Object targetState, Modifier modifier, FiniteAnimationSpec animationSpec, String label, ContentFunction content, ComposeScope composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.emit("Crossfade", modifier, "label", label);
        impl.startMovableGroup(-1, targetState);
        content.invoke(targetState, impl, 0);
        impl.endGroup();
        impl.endEmit();
    }
}
