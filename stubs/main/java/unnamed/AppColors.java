// Compose stand-in: AppColors, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class AppColors {

    public static final long accent = Colors.argb(0xFF4CAF50);
}
