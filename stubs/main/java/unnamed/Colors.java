// Compose stand-in: Colors, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class Colors {

    public static final long black = argb(0xFF000000);
    public static final long white = argb(0xFFFFFFFF);

    /** A colour (Compose packs the 32-bit ARGB value in the high half of a long). */
    public static long argb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** The colour with another alpha (Color.copy(alpha = ...)). */
    public static long withAlpha(long color, float alpha) {
        return argb((Math.round(alpha * 255.0f) & 0xFFL) << 24 | (color >>> 32 & 0xFFFFFFL));
    }

    public static final long textPrimary = argb(0xFFFFFFFF);
    public static final long textSecondary = argb(0xFF9AA4B2);
    public static final long accent = argb(0xFF4F8CFF);
}
