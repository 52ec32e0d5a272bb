// Stands in for the Kotlin standard library parts the files name under other names: the
// mutable-collection marker (kotlin.jvm.internal.markers.KMutableCollection) and ULong's text form.
package unnamed

interface CollectionMarker

object LongFormatter {
    /** The value read as unsigned (ULong.toString). */
    @JvmStatic fun format(value: Long): Any = value.toULong().toString()
}
