// Compose stand-in: the layout types of Compose UI (androidx.compose.ui.layout and .unit) under the
// names the files use: measurables, placeables, measure and placement scopes, constraints, sizes,
// densities, alignments and content scales. The headless stand-in measures nothing itself; these types
// let the measure code of the files (StackMeasurePolicy, OffsetMeasure) hold together as written.
package unnamed

interface IntrinsicMeasureScope : DensityScope

interface MeasureScope : IntrinsicMeasureScope {
    /** The result of a measure pass: the size, alignment lines and what places the children. */
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: Function1<Any?, Any?>): MeasureResult
}

interface MeasureResult

interface IntrinsicMeasurable {
    fun minWidthFor(height: Int): Int
    fun maxWidthFor(height: Int): Int
    fun minHeightFor(width: Int): Int
    fun maxHeightFor(width: Int): Int
}

interface Measurable {
    fun measureWith(constraints: Long): Placeable
}

/** A measured child: its size. */
open class Placeable(@JvmField val width: Int, @JvmField val height: Int)

interface PlacementScope {
    fun place(placeable: Placeable, x: Int, y: Int)
}

/** R8-merged placement block. Variant 1: every placeable at the top start corner. */
class PlaceChildren(@JvmField val variant: Int, @JvmField val placeables: List<*>) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        for (placeable in placeables) {
            (scope as PlacementScope).place(placeable as Placeable, 0, 0)
        }
        return kotlin.Unit
    }
}

/** kotlin's empty map, as the alignment lines of a layout that has none. */
object EmptyLineMap : Map<Any?, Int> by emptyMap()

/** Holds the size a layout measured last. */
class Holder(@JvmField val sizeState: MutableValue)

/** A packed width and height (UIntIntPair.pack). */
data class IntSize(@JvmField val packed: Long)

/** A density and font scale (Compose's DensityImpl). */
class ScreenDensity(private val density: Float, private val fontScale: Float) : DensityScope {
    override fun getDensity() = density
    override fun getFontScale() = fontScale
}

/** An alignment inside a box, or along one axis (BiasAlignment, -1 start .. 1 end). */
class BiasAlignment(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float) :
    AlignmentKeys, TextStyleKeys, ArrangementKey

/** How an image fills its bounds (ContentScale); the variants of the merged ColorKey. */
object ContentScales {
    @JvmField val crop = ColorKey(4)
    @JvmField val inside = ColorKey(5)
    @JvmField val fit = ColorKey(6)
}

/**
 * Layout constraints packed in a long: the maximum width in the high 32 bits and the maximum height
 * in the low 32 bits; Int.MAX_VALUE stands for unbounded.
 */
object ConstraintsUtil {
    @JvmStatic fun fixed(width: Int, height: Int) = UIntIntPair.pack(width, height)
    @JvmStatic fun maxWidth(constraints: Long) = (constraints ushr 32).toInt()
    @JvmStatic fun maxHeight(constraints: Long) = constraints.toInt()
    @JvmStatic fun hasBoundedWidth(constraints: Long) = maxWidth(constraints) != Int.MAX_VALUE
    @JvmStatic fun hasBoundedHeight(constraints: Long) = maxHeight(constraints) != Int.MAX_VALUE
}

/** The scope of a box's children (BoxScope). */
interface BoxScopeAccess {
    fun align(modifier: Modifier, alignment: AlignmentKeys): ModifierChain
}

/** The layout node's constructor and property setters (ComposeUiNode.Companion) under this name. */
object UiNodeOps {
    @JvmField val constructor: NodeFactory = UiNode.FACTORY
    @JvmField val setMeasurePolicy: NodeUpdater = UiNode.SET_MEASURE_POLICY
    @JvmField val setLocalMap: NodeUpdater = UiNode.SET_LOCAL_MAP
    @JvmField val setCompositeKeyHash: NodeUpdater = UiNode.SET_KEY_HASH
}
