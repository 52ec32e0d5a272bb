// Stands in for the Compose UI text parts a typeface lookup names: the font family, the font weight
// (FontWeights holds the weights the files use) and the hash step of a data class (HashUtils).
package unnamed

interface FontFamily

open class FontWeight(@JvmField val weight: Int)

object HashUtils {
    /** multiplier * (hash of value + hash): one step of a data class's hashCode. */
    @JvmStatic fun combine(value: Int, hash: Int, multiplier: Int) = StringAndHashUtils.computeIntHashMultiplied(value, hash, multiplier)
}
