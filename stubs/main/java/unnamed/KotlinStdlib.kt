// Stand-ins for minified kotlin-stdlib helpers (collections, strings, ranges, lazy, comparisons) under
// the names the files call them by; each hands on to the stdlib.
package unnamed

object SetHelpers {
    @JvmStatic
    fun setOf(elements: Array<out Any?>): Set<Any?> = elements.toSet()
}

object CollectionHelpers {
    @JvmStatic
    fun sortedWith(items: Iterable<Any?>, comparator: Comparator<in Any?>): List<Any?> = items.sortedWith(comparator)

    @JvmStatic
    fun toSet(items: Iterable<Any?>): Set<Any?> = items.toSet()
}

object IterableHelpers {
    /** collectionSizeOrDefault(10). */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

object StringEdges {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean) = text.endsWith(suffix, ignoreCase)
}

object StringSearch {
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean) = text.contains(other, ignoreCase)
}

object StringFunctions {
    @JvmStatic
    fun isBlankText(text: String) = text.isBlank()

    @JvmStatic
    fun trimText(text: String): CharSequence = text.trim()

    @JvmStatic
    fun stripPrefix(text: String, prefix: String) = text.removePrefix(prefix)
}

object StringParsing {
    @JvmStatic
    fun toLongOrNullText(text: String): Long? = text.toLongOrNull()

    @JvmStatic
    fun endsWithText(text: String, suffix: String, ignoreCase: Boolean) = text.endsWith(suffix, ignoreCase)
}

object EmptyItems {
    @JvmField
    val LIST: List<Any?> = emptyList()
}

object EmptyEntries {
    @JvmField
    val SET: Set<Any?> = emptySet()
}

/** lazy(initializer): the value is made on the first getValue. */
class LazyValue(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

/** A sort key of compareBy. */
interface KeySelector : (Any?) -> Any?

/** compareBy(selectors): compares by each key in turn, nulls first. */
class MultiKeyComparator(private val selectors: Array<KeySelector>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        for (selector in selectors) {
            @Suppress("UNCHECKED_CAST")
            val diff = compareValues(selector(a) as Comparable<Any>?, selector(b) as Comparable<Any>?)
            if (diff != 0) return diff
        }
        return 0
    }
}

/** IntProgression. */
open class IntStepSpan(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int)

/** IntRange with its step. */
class IntSpan(first: Int, last: Int, step: Int) : IntStepSpan(first, last, step) {
    companion object {
        @JvmField
        val EMPTY = IntSpan(1, 0, 1)
    }
}
