// Stand-ins for minified kotlinx.coroutines classes under the names the files call them by; each hands on
// to the served kotlinx.coroutines.
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A state cell (MutableStateFlow): getValue, updateState(expected, new), collectable as a Flow. */
class StateFlowImpl(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /** A null expected value sets unconditionally; otherwise sets only while the cell equals it. */
    fun updateState(expected: Any?, newValue: Any?): Boolean {
        if (expected == null) {
            value = newValue
            return true
        }
        return compareAndSet(expected, newValue)
    }
}

object CoroutineExceptions {
    @JvmStatic
    fun dispatch(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}

object CoroutineLauncher {
    /** scope.launch(context, start, block); bit 1 of flags takes the default context, bit 2 the default start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> kotlin.Unit, flags: Int): ExceptionHandlingJob {
        // Active is always true here, even for CoroutineStart.LAZY, where kotlinx's launch builds
        // an inactive lazy coroutine instead.
        val job = ExceptionHandlingJob(scope.newCoroutineContext(if (flags and 1 != 0) EmptyCoroutineContext else context!!), true)
        job.start(if (flags and 2 != 0) CoroutineStart.DEFAULT else start!!, job, block)
        return job
    }
}
