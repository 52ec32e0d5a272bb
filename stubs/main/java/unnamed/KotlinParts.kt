// Stands in for the Kotlin standard library parts the files name under other names: the base of
// lambda classes (kotlin.jvm.internal.Lambda, also named LambdaBase), the mutable-collection marker
// (kotlin.jvm.internal.markers.KMutableCollection) and ULong's text form.
package unnamed

abstract class Lambda(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)

abstract class LambdaBase(arity: Int) : Lambda(arity)

interface CollectionMarker

object LongFormatter {
    /** The value read as unsigned (ULong.toString). */
    @JvmStatic fun format(value: Long): Any = value.toULong().toString()
}
