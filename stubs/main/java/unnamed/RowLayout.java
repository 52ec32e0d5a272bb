// Compose stand-in: RowLayout, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class RowLayout {

    public static MeasurePolicy rowMeasurePolicy(LayoutArrangement horizontalArrangement, TextStyleKeys verticalAlignment, ComposeScope composer) {
        // Both arguments are ignored, unlike Compose, where they set the row's spacing and
        // vertical placement.
        return BoxLayout.stack(composer);
    }
}
