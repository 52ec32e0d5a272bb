// Compose stand-in: ComposeHelpers, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class ComposeHelpers {

    /** A clickable element holding its content; it restarts through ComposeLambda. */
    public static void render(ComposeElement target, ClickAction action, ComposeState state, ContentFunction content,
            ComposeScope composer, int changed, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1146420871);
        impl.emit("Layout", target, "onClick", action);
        content.invoke(impl, 0);
        impl.endEmit();
        ScopeUpdate update = impl.endRestartGroup();
        if (update != null) {
            update.updateScope(new ComposeLambda(target, action, state, content, changed, defaults));
        }
    }

    public static int currentCompositeKeyHash(ComposeScope composer) {
        return ((ComposerCore) composer).compositeKeyHash;
    }

    public static ModifierChain border(Modifier modifier, float width, long color, RoundedShape shape) {
        return modifier.then(new ModifierChain());
    }
}
