// Compose stand-in: vector images (ImageVector as VectorImage, the builder's group and path entries,
// PathBuilder and its path nodes) and the holders of the Material icons the files build once.
package unnamed

/** A path command: its letter as in SVG path data, and its arguments. */
open class PathNode(@JvmField val command: Char, @JvmField vararg val args: Float) {
    override fun toString() = command + args.joinToString(",")
}

class VerticalLineToNode(y: Float) : PathNode('V', y)

class HorizontalLineToNode(x: Float) : PathNode('H', x)

class PathBuilder(flags: Int) {
    @JvmField
    val nodes = ArrayList<Any?>()

    private fun add(command: Char, vararg args: Float): PathBuilder {
        nodes.add(PathNode(command, *args))
        return this
    }

    fun moveTo(x: Float, y: Float) = add('M', x, y)
    fun lineTo(x: Float, y: Float) = add('L', x, y)
    fun lineToRelative(dx: Float, dy: Float) = add('l', dx, dy)
    fun horizontalLineToRelative(dx: Float) = add('h', dx)
    fun verticalLineToRelative(dy: Float) = add('v', dy)
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add('C', x1, y1, x2, y2, x3, y3)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add('c', dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = add('S', x1, y1, x2, y2)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add('s', dx1, dy1, dx2, dy2)
    fun close() = add('Z')
}

/** An open group of ImageVector.Builder; bits of defaults take the default for each argument in order. */
class GroupBuilder(
    name: String?, rotate: Float, pivotX: Float, pivotY: Float, scaleX: Float, scaleY: Float,
    translateX: Float, translateY: Float, clipPathData: List<Any?>?, defaults: Int,
) {
    @JvmField val name: String = if (defaults and 1 != 0) "" else name!!
    @JvmField val rotate = if (defaults and 2 != 0) 0f else rotate
    @JvmField val pivotX = if (defaults and 4 != 0) 0f else pivotX
    @JvmField val pivotY = if (defaults and 8 != 0) 0f else pivotY
    @JvmField val scaleX = if (defaults and 16 != 0) 1f else scaleX
    @JvmField val scaleY = if (defaults and 32 != 0) 1f else scaleY
    @JvmField val translateX = if (defaults and 64 != 0) 0f else translateX
    @JvmField val translateY = if (defaults and 128 != 0) 0f else translateY
    @JvmField val clipPathData: List<Any?> = if (defaults and 256 != 0) emptyList() else clipPathData!!
    @JvmField val children = ArrayList<Any?>()
}

class VectorPathEntry(
    @JvmField val name: String, @JvmField val pathData: List<Any?>, @JvmField val fillType: Int, @JvmField val fill: FlatBrush?,
    @JvmField val fillAlpha: Float, @JvmField val stroke: FlatBrush?, @JvmField val strokeAlpha: Float,
    @JvmField val strokeLineWidth: Float, @JvmField val strokeLineCap: Int, @JvmField val strokeLineJoin: Int,
    @JvmField val strokeLineMiter: Float, @JvmField val trimPathStart: Float, @JvmField val trimPathEnd: Float,
    @JvmField val trimPathOffset: Float,
)

class VectorGroupEntry(
    @JvmField val name: String, @JvmField val rotate: Float, @JvmField val pivotX: Float, @JvmField val pivotY: Float,
    @JvmField val scaleX: Float, @JvmField val scaleY: Float, @JvmField val translateX: Float, @JvmField val translateY: Float,
    @JvmField val clipPathData: List<Any?>, @JvmField val children: List<Any?>,
)

/** An ImageVector. */
class VectorImage(
    @JvmField val name: String, @JvmField val defaultWidth: Float, @JvmField val defaultHeight: Float,
    @JvmField val viewportWidth: Float, @JvmField val viewportHeight: Float, @JvmField val root: VectorGroupEntry,
    @JvmField val tintColor: Long, @JvmField val tintBlendMode: Int, @JvmField val autoMirror: Boolean,
)

object TimeFormatter {
    /** Color.Black, the fill of a Material icon's path. */
    @JvmField
    val defaultColor = 0xFF000000L
}

object NavIcons {
    @JvmField
    var arrowBack: VectorImage? = null
}

object SearchIcons {
    @JvmField
    var search: VectorImage? = null
}
