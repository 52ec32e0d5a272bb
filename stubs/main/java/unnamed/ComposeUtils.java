// Compose stand-in: ComposeUtils, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class ComposeUtils {

    public static PainterRef painterResource(ComposeScope composer, int id) {
        return new PainterRef(id);
    }

    /** Sets a property of the node being emitted (Updater.set). */
    public static void setNodeValue(ComposeScope composer, NodeUpdater setter, Object value) {
        ((ComposerImpl) composer).apply(value, setter);
    }
}
