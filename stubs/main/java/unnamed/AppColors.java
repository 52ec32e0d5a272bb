// Compose stand-in: AppColors, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class AppColors {
    public static final long cardColor = 0xFF1C2230L;
    public static final long textColor = 0xFFFFFFFFL;
    public static final long indicatorColor = 0xFF4F8CFFL;
}
