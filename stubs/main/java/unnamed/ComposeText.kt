// Compose stand-in (ui-text and the clipboard): the annotated string, its span style parts and the
// parcel encoder that ClipboardWriter uses, the clipboard manager interface, and text decoration.
package unnamed

import android.os.Parcel

/** ClipboardManager: what the page's copy action writes to. */
interface Clipboard {
    fun copyText(text: AnnotatedText)
}

/** AnnotatedString: text with its styled ranges (null when there are none). */
class AnnotatedText @JvmOverloads constructor(@JvmField val text: String, @JvmField val spans: List<SpanRange>? = null)

/** AnnotatedString.Range: an item over [start, end). */
class SpanRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int)

/** TextForegroundStyle: the span's colour. */
interface SpanColor {
    fun colorValue(): Long
}

/** SpanStyle. */
class SpanAttributes(
    @JvmField val color: SpanColor,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: FontWeights?,
    @JvmField val fontStyle: FontSlant?,
    @JvmField val fontSynthesis: SynthesisMode?,
    @JvmField val fontFeatures: String?,
    @JvmField val letterSpacing: Long,
    @JvmField val baselineShift: BaselineShift?,
    @JvmField val geometricTransform: TextGeometricTransform?,
    @JvmField val background: Long,
    @JvmField val decoration: TextDecorationSpec?,
    @JvmField val shadow: TextShadow?
)

/** FontStyle. */
class FontSlant(@JvmField val value: Int)

/** FontSynthesis. */
class SynthesisMode(@JvmField val value: Int)

/** BaselineShift. */
class BaselineShift(@JvmField val value: Float)

/** TextGeometricTransform. */
class TextGeometricTransform(@JvmField val scale: Float, @JvmField val skew: Float)

/** Shadow: colour, packed offset and blur radius. */
class TextShadow(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float)

/** TextDecoration: a mask of lines. */
class TextDecorationSpec(@JvmField val mask: Int) {
    companion object {
        @JvmField val underline = TextDecorationSpec(1)
    }
}

/** TextUnit: a packed value, its type in the high word (0 unspecified, 1 sp, 2 em). */
object SpanDefaults {
    const val unspecified = 0L

    @JvmStatic fun same(a: Long, b: Long) = a == b
}

/** Offset: two floats packed in a long. */
object Offsets {
    @JvmStatic fun xOf(offset: Long) = Float.fromBits((offset ushr 32).toInt())

    @JvmStatic fun yOf(offset: Long) = Float.fromBits(offset.toInt())
}

/** kotlin.collections.EmptyList. */
object ListConstants {
    @JvmField val empty: List<Any?> = emptyList()
}

/** EncodeHelper: writes span style fields into a Parcel. */
class ParcelWriter(capacity: Int, unused: Boolean) {
    @JvmField var parcel: Any? = null

    fun encodeByte(value: Byte) = (parcel as Parcel).writeByte(value)

    fun encodeFloat(value: Float) = (parcel as Parcel).writeFloat(value)

    fun encodeTextUnit(unit: Long) {
        val type = (unit ushr 32).toInt()
        encodeByte(if (type == 1 || type == 2) type.toByte() else 0)
        if (type == 1 || type == 2) encodeFloat(Float.fromBits(unit.toInt()))
    }
}
