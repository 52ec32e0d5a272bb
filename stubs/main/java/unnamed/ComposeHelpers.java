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
        // Width, colour and shape are ignored and an empty link is added, unlike Modifier.border,
        // which draws the outline.
        return modifier.then(new ModifierChain());
    }

    /** mutableStateOf(value, policy). */
    public static MutableLiveState stateOf(Object value, Object policy) {
        // The policy is ignored, unlike mutableStateOf, which uses it to decide whether a write
        // counts as a change.
        return new MutableLiveState(value);
    }

    /** rememberUpdatedState: a remembered state that holds the latest value. */
    public static MutableLiveState rememberUpdated(Object value, Object composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        Object state = impl.rememberedValue();
        if (state == ComposerConstants.EMPTY) {
            state = new MutableLiveState(value);
            impl.updateRememberedValue(state);
        }
        ((MutableLiveState) state).setValue(value);
        return (MutableLiveState) state;
    }

    /** Composes the given content (a composable of composer and changed flags). */
    public static void provideContent(Object content, Object composer, int changed) {
        ((kotlin.jvm.functions.Function2<Object, Object, ?>) content).invoke(composer, changed);
    }

    /** Composes the given scoped content (a composable of its scope, composer and changed flags). */
    public static void provideScopedContent(Object content, Object scope, Object composer, int changed) {
        ((kotlin.jvm.functions.Function3<Object, Object, Object, ?>) content).invoke(scope, composer, changed);
    }
}
