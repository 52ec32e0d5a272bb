// Compose stand-in: Colors, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class Colors {
    public static final long textPrimary = 0xFFFFFFFFL;
    public static final long textSecondary = 0xFF9AA4B2L;
    public static final long accent = 0xFF4F8CFFL;
}
