// Compose stand-in: KeyHashUtils, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class KeyHashUtils {

    /** Remembers the composite key hash and sets it on the node being emitted. */
    public static void applyCompositeKeyHash(int hash, ComposeScope composer, int value, NodeUpdater setter) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.updateRememberedValue(hash);
        // Applies on every call, whereas Compose's Updater.set applies only while inserting or
        // when the remembered value changed.
        impl.apply(value, setter);
    }
}
