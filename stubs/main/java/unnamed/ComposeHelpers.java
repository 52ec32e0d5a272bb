// Compose stand-in: ComposeHelpers, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class ComposeHelpers {

    public static int currentCompositeKeyHash(ComposeScope composer) {
        return ((ComposerCore) composer).compositeKeyHash;
    }

    public static ModifierChain border(Modifier modifier, float width, long color, RoundedShape shape) {
        return modifier.then(new ModifierChain());
    }
}
