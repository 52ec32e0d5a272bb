// Stands in for the Compose parts FlagLambda's three uses name: the measure block of a measured box
// (Measurer), the scope an update is launched in (CoroutineHost, a CoroutineScope), the value an update
// moves (ValueTarget) with the update itself (TargetUpdate, R8-merged: variant 0 only), and the model
// and colours of a toggle.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

interface Measurer
interface CoroutineHost : CoroutineScope
interface ToggleModel
interface ToggleColors

interface ValueTarget {
    suspend fun updateTo(value: Float)
}

class TargetUpdate(
    @JvmField val target: ValueTarget,
    @JvmField val value: Float,
    completion: Continuation<*>?,
    @JvmField val variant: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.updateTo(value)
}

/** The launch FlagLambda calls under this name: CoroutineLauncher.launch. */
object Coroutines {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: suspend CoroutineScope.() -> kotlin.Unit, flags: Int) = CoroutineLauncher.launch(scope, context, start, block, flags)
}
