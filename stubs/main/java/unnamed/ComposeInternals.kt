/*
 * Simplest working forms of the font, layout, text, animation and snapshot types. Here an
 * animation lands on its target at once, with no frames. Entering a snapshot only sets a
 * thread-local current value, and no state is isolated, as Compose snapshots would do.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")
// Compose stand-in: the font, layout, text, animation and snapshot parts that TypefaceCompatBase's
// helpers name, in their plainest working form.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class FontEntry

abstract class FontFileInfo

abstract class FontFamilyEntry

enum class LayoutAxis { Horizontal, Vertical }

/** Constraints packed as four 16-bit fields: min width, max width, min height, max height. */
object BoundsFactory {
    /**
     * Each field keeps only its low 16 bits, so a max of Int.MAX_VALUE comes back as 65535 here,
     * while Compose's Constraints keep it as Infinity.
     */
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        (minWidth.toLong() and 0xFFFF shl 48) or (maxWidth.toLong() and 0xFFFF shl 32) or
            (minHeight.toLong() and 0xFFFF shl 16) or (maxHeight.toLong() and 0xFFFF)
}

object BoundsCodec {
    @JvmStatic
    fun minWidthOf(bounds: Long) = (bounds ushr 48 and 0xFFFF).toInt()

    @JvmStatic
    fun maxWidthOf(bounds: Long) = (bounds ushr 32 and 0xFFFF).toInt()

    @JvmStatic
    fun minHeightOf(bounds: Long) = (bounds ushr 16 and 0xFFFF).toInt()

    @JvmStatic
    fun maxHeightOf(bounds: Long) = (bounds and 0xFFFF).toInt()
}

data class EdgeValues(val left: Int, val top: Int, val right: Int, val bottom: Int)

data class PaddedText(val padding: EdgeValues, val text: String)

enum class Priority { Default, UserInput, PreventUserInput }

/** A scrollable state (ScrollableState.scroll, with its continuation). */
interface ScrollTarget {
    fun scroll(priority: Priority, block: Any?, continuation: Continuation<Any?>): Any?
}

/** An animation spec (spring) with its visibility threshold. */
class AnimSpec(@JvmField val visibilityThreshold: Float)

object AnimationSpecs {
    @JvmStatic
    fun create(visibilityThreshold: Float, easing: Any?, defaults: Int) = AnimSpec(visibilityThreshold)
}

class FloatHolder {
    @JvmField
    var value = 0f
}

/** The scroll block of animateFloat: the animation lands on its target value. */
class AnimateScrollLambda(
    private val endValue: Float, private val spec: AnimSpec, private val state: FloatHolder, completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        state.value = endValue
        return kotlin.Unit
    }
}

/** animateFloat's continuation: resumed after the scroll, it answers the holder's value. */
class AnimateContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    lateinit var state: FloatHolder

    protected override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return state.value
    }
}

object PointValues {
    /** Offset.Unspecified: NaN in both halves. */
    const val UNSPECIFIED = 0x7FC000007FC00000L
}

/** A corner radius packed as the float bits of x (high word) and y (low word). */
object RadiusPair {
    @JvmStatic
    fun xOf(packed: Long) = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun yOf(packed: Long) = Float.fromBits(packed.toInt())
}

interface PixelDensity {
    fun roundToPx(dp: Float): Int
}

object Sizes {
    const val CURSOR_WIDTH = 2f
}

/** Transformed text (TransformedText): its offset mapping. */
class MappedText(@JvmField val mapping: Mapping) {
    interface Mapping {
        fun toTransformed(offset: Int): Int
    }
}

data class BoxRect(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        @JvmField
        val ZERO = BoxRect(0, 0, 0, 0)
    }
}

/** A text layout (TextLayoutResult): its input text and the queries the helpers make. */
abstract class LayoutResult(@JvmField val input: Input) {
    class Input(@JvmField val text: Text)

    class Text(@JvmField val content: String)

    abstract fun cursorRectAt(offset: Int): BoxRect

    abstract fun lineForOffset(offset: Int): Int

    abstract fun bidiRunDirection(offset: Int): Direction

    abstract fun paragraphDirection(offset: Int): Direction
}

/** The current snapshot of this thread. */
class SnapshotLocal : ThreadLocal<Any?>() {
    fun read(): Any? = get()
}

object SnapshotLocals {
    @JvmField
    val CURRENT = SnapshotLocal()
}

/** A snapshot: entering makes it this thread's current one until left. */
abstract class StateSnapshot(@JvmField val readObserver: ((Any?) -> Any?)?) {
    /** A read-only snapshot nested in this one, observing reads. */
    fun nested(observer: (Any?) -> Any?): StateSnapshot = ObservingSnapshot(null, observer, null, false, false)

    fun enter(): Any? {
        val previous = SnapshotLocals.CURRENT.get()
        SnapshotLocals.CURRENT.set(this)
        return previous
    }

    /**
     * Does nothing here, unlike Compose, where disposing a snapshot releases it.
     */
    open fun dispose() {
    }

    companion object {
        @JvmStatic
        fun leave(previous: Any?) = SnapshotLocals.CURRENT.set(previous)
    }
}

open class WritableSnapshot : StateSnapshot(null)

class ObservingSnapshot(
    @JvmField val parent: WritableSnapshot?, readObserver: ((Any?) -> Any?)?, @JvmField val writeObserver: Any?,
    @JvmField val ownsParent: Boolean, @JvmField val mergeParentObservers: Boolean,
) : StateSnapshot(readObserver)

/** DecorationContent's content: the update content it was given. */
class DecorationLambda(
    private val screenState: NetworkInterfaceList, private val contentPadding: ModifierChain,
    private val goToUpdate: (Any?, Any?) -> Any?, private val captureBottomOverlay: Any?, private val variant: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?) = goToUpdate(composer, 0)
}

/** DecorationContent's restart block. */
class DecorationRestartLambda(
    private val onCancel: () -> Any?, private val contentPadding: ModifierChain, private val screenState: NetworkInterfaceList,
    private val goToUpdate: (Any?, Any?) -> Any?, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        TypefaceCompatBase.DecorationContent(onCancel, contentPadding, screenState, goToUpdate, composer as ComposeScope, this.changed or 1)
        return kotlin.Unit
    }
}
