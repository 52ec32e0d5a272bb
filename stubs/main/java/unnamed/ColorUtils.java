// Compose stand-in: ColorUtils, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class ColorUtils {
    public static final long borderColor = 0xFFFFFFFFL;
    public static final long inactiveColor = 0xFF3A4150L;

    /** Color.copy(alpha): the same colour (ARGB) with the given alpha. */
    public static long copyAlpha(long color, float alpha) {
        return ((long) Math.round(alpha * 255.0f) << 24) | (color & 0xFFFFFFL);
    }
}
