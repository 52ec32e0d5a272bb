// Compose stand-in: ColorSchemeKeys, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class ColorSchemeKeys {

    // Row arrangements (Arrangement.SpaceBetween, Start, Center): variants of the merged ColorKey.
    public static final ColorKey spaceBetween = new ColorKey(1);
    public static final ColorKey start = new ColorKey(2);
    public static final ColorKey center = new ColorKey(3);
}
