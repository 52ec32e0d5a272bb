// Stands in for the Compose foundation layout parts a column's measure policy names: the vertical
// arrangement type (here Alignment) with Arrangement.Top, the cross-axis size mode, the cross-axis
// alignment (ArrangementLambda) and the row/column measure policy (ColumnMeasurePolicy) itself.
package unnamed

interface Alignment

/** Arrangement.Top: children packed from the top. */
object ArrangementTop : Alignment

enum class SizeMode { Wrap }

class ArrangementLambda(@JvmField val alignment: ArrangementKey)

/**
 * Children measured one after another with the column's constraints and stacked from the top: the
 * column is as wide as its widest child and as tall as all of them together.
 */
class ColumnMeasurePolicy(
    @JvmField val orientation: Orientation,
    @JvmField val horizontalArrangement: LayoutArrangement?,
    @JvmField val verticalArrangement: Alignment,
    @JvmField val spacing: Float,
    @JvmField val crossAxisSize: SizeMode,
    @JvmField val crossAxisAlignment: ArrangementLambda,
) : MeasurePolicy {
    /**
     * Spacing, arrangements and alignment are ignored, so children sit at x 0 without gaps and
     * each gets the full constraints; Compose's column adds the spacing, places by arrangement and
     * alignment, and measures against the height left.
     */
    override fun measure_3p2s80s(measureScope: MeasureScope, measurables: List<*>, constraints: Long): MeasureResult {
        val placeables = measurables.map { (it as Measurable).measureWith(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        return measureScope.layout(width, placeables.sumOf { it.height }, EmptyLineMap) { scope ->
            var y = 0
            for (placeable in placeables) {
                (scope as PlacementScope).place(placeable, 0, y)
                y += placeable.height
            }
            kotlin.Unit
        }
    }

    override fun minIntrinsicWidth(measureScope: IntrinsicMeasureScope, measurables: List<*>, height: Int) =
        measurables.maxOfOrNull { (it as IntrinsicMeasurable).minWidthFor(height) } ?: 0

    override fun maxIntrinsicWidth(measureScope: IntrinsicMeasureScope, measurables: List<*>, height: Int) =
        measurables.maxOfOrNull { (it as IntrinsicMeasurable).maxWidthFor(height) } ?: 0

    override fun minIntrinsicHeight(measureScope: IntrinsicMeasureScope, measurables: List<*>, width: Int) =
        measurables.sumOf { (it as IntrinsicMeasurable).minHeightFor(width) }

    override fun maxIntrinsicHeight(measureScope: IntrinsicMeasureScope, measurables: List<*>, width: Int) =
        measurables.sumOf { (it as IntrinsicMeasurable).maxHeightFor(width) }
}
