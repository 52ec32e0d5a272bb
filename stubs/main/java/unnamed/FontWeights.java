// Compose stand-in: FontWeights, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class FontWeights {
    public static final Integer medium = 500;
    public static final Integer semiBold = 600;
    public static final Integer emphasized = 600;
}
