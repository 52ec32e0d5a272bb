// Compose stand-in: ColorSchemeKeys, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class ColorSchemeKeys {
    /** Arrangement.Top, the vertical arrangement a column starts from. */
    public static final Alignment Start = new Alignment(0.0f, -1.0f);
}
