// Compose stand-in: ButtonStyles, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class ButtonStyles {

    public static ButtonColorSet buttonColors(long containerColor, long contentColor, long disabledContainerColor,
            ComposeScope composer, int changed) {
        // Disabled content is contentColor at 0.38 alpha; Material 3 defaults it to onSurface at
        // 0.38.
        return new ButtonColorSet(containerColor, contentColor, disabledContainerColor, Colors.withAlpha(contentColor, 0.38f));
    }
}
