// Compose stand-in: ColorValues, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class ColorValues {

    /** Color.Unspecified, Color.Transparent and the page's status colours. */
    public static final long unspecified = 16L;
    public static final long transparent = 0L;
    public static final long warning = Colors.argb(0xFFF5A623L);
    public static final long success = Colors.argb(0xFF34C759L);
    public static final long highlight = Colors.argb(0xFFFFFFFFL);
}
