// Compose stand-in: the type the files name DensityScope.
package unnamed;

public interface DensityScope {

    float getDensity();

    float getFontScale();

    /** Pixels to dp. */
    default float toDp(int px) {
        return px / getDensity();
    }
}
