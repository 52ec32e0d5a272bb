// Compose stand-in: TextComposable, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class TextComposable {
    /** Text: a "Text" node. */
    public static void text(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object decoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object style, Object composer, int changed, int changed1, int defaults) {
        ((ComposerImpl) composer).emit("Text", modifier, "text", text);
        ((ComposerImpl) composer).endEmit();
    }
}
