// Compose stand-in: FontWeights, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class FontWeights extends FontWeight {

    public FontWeights(int weight) {
        super(weight);
    }

    public static final FontWeights normal = new FontWeights(400);
    public static final FontWeights medium = new FontWeights(500);
    public static final FontWeights semiBold = new FontWeights(600);
    public static final FontWeights bold = new FontWeights(700);
    public static final FontWeights extraBold = new FontWeights(800);

    public static final FontWeights heavy = bold;
    public static final FontWeights emphasized = semiBold;
}
