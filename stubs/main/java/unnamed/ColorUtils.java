// Compose stand-in: ColorUtils, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class ColorUtils {

    /** Color equality. */
    public static boolean same(long a, long b) {
        return a == b;
    }
    public static final long borderColor = Colors.white;
    public static final long inactiveColor = Colors.argb(0xFF3A4150);
}
