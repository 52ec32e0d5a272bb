// Compose stand-in: AppColors, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class AppColors {

    public static final long accent = Colors.argb(0xFF4CAF50);

    public static final long title = Colors.argb(0xFFFFFFFFL);
    public static final long secondary = Colors.argb(0xFFB4B9C8L);
    public static final long cardColor = Colors.argb(0xFF1C2230);
    public static final long textColor = Colors.argb(0xFFFFFFFF);
    public static final long indicatorColor = Colors.argb(0xFF4F8CFF);
}
