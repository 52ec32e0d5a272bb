// Compose stand-in: ColumnLayout, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class ColumnLayout {

    public static MeasurePolicy columnMeasurePolicy(ArrangementKey horizontalAlignment, ComposeScope composer) {
        return BoxLayout.stack(composer);
    }
}
