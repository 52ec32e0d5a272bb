// Compose stand-in: the row/column measure policy parts (RowColumnMeasurePolicy, LayoutOrientation,
// SizeMode, the cross-axis alignment) under the names the files call them by. Headless: a policy is
// kept on its node; nothing is measured.
package unnamed

enum class Orientation { Horizontal, Vertical }

enum class SizeMode { Wrap, Expand }

/** The cross-axis alignment of a row or column. */
class ArrangementLambda(@JvmField val alignment: ArrangementKey)

class ColumnMeasurePolicy(
    @JvmField val orientation: Orientation,
    @JvmField val horizontalArrangement: Any?,
    @JvmField val verticalArrangement: Any?,
    @JvmField val arrangementSpacing: Float,
    @JvmField val crossAxisSize: SizeMode,
    @JvmField val crossAxisAlignment: ArrangementLambda,
) : MeasurePolicy
