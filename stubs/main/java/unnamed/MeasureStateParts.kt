// Stands in for the Compose UI parts MeasureState names: the holder of the density scope it reads
// (StateHolder) and its default, density and font scale 1 (DefaultState).
package unnamed

interface StateHolder {
    fun getScope(): DensityScope
}

object DefaultState : StateHolder {
    private val scope = ScreenDensity(1f, 1f)

    override fun getScope(): DensityScope = scope
}
