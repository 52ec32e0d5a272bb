// Compose stand-in: ColumnLayout, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class ColumnLayout {
    /** columnMeasurePolicy(horizontalAlignment): the remembered column policy of ColumnDefaults. */
    public static MeasurePolicy columnMeasurePolicy(Object alignment, Object composer) {
        return ColumnDefaults.rememberColumnPolicy((ArrangementKey) alignment, (ComposeScope) composer);
    }
}
