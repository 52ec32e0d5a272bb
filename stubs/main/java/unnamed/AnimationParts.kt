// Stands in for the Compose animation parts AnimationState names: a readable state (State), the
// converter between a value and its vector form (TwoWayConverter, here AnimationConfig) and the
// vector (AnimationVector, here VectorValue) with its copy (VectorOps).
package unnamed

interface ReadableState {
    fun getValue(): Any?
}

class AnimationConfig(@JvmField val toVector: (Any?) -> Any?, @JvmField val fromVector: (Any?) -> Any?)

class VectorValue(@JvmField val values: FloatArray) {
    /** Every component back to zero. */
    fun reset() = values.fill(0f)

    override fun toString() = values.contentToString()
}

object VectorOps {
    @JvmStatic fun copy(vector: VectorValue) = VectorValue(vector.values.copyOf())
}
