// Compose stand-in: TextComposable, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class TextComposable {

    /** Material's Text: a "Text" node. */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeights fontWeight,
            long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, ComposeScope composer, int changed,
            int changed1, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Only text and modifier reach the node; color, size, weight and the other style arguments
        // are ignored, unlike Material's Text.
        impl.emit("Text", modifier, "text", text);
        impl.endEmit();
    }
}
