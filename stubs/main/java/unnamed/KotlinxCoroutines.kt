// Stand-ins for minified kotlinx.coroutines classes under the names the files call them by; each hands on
// to the served kotlinx.coroutines (Dispatchers.Main from kotlinx-coroutines-android).
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.newCoroutineContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A state cell (MutableStateFlow): getValue, updateState(expected, new), collectable as a Flow. */
class LocalVpnServiceLog(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /** A null expected value sets unconditionally; otherwise sets only while the cell equals it. */
    fun updateState(expected: Any?, newValue: Any?): Boolean {
        if (expected == null) {
            value = newValue
            return true
        }
        return compareAndSet(expected, newValue)
    }
}

/** Job(parent). */
class ServiceJob(parent: Job?) : CompletableJob by Job(parent) {
    fun c(cause: CancellationException?) = cancel(cause)
}

/** SupervisorJob(parent). */
class p60(parent: Job?) : CompletableJob by SupervisorJob(parent) {
    fun c(cause: CancellationException?) = cancel(cause)
}

/** A scope over a context. */
class ll(override val coroutineContext: CoroutineContext) : CoroutineScope

/** A dispatcher that hands every task on to a served one. */
open class CoroutineContextHolder(private val target: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext) = target.isDispatchNeeded(context)
    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)
}

class IODispatcher : CoroutineContextHolder(Dispatchers.IO)

/** Dispatchers: a is Default, b is IO. */
object eq {
    @JvmField val a = CoroutineContextHolder(Dispatchers.Default)
    @JvmField val b = IODispatcher()
}

object ScopeProvider {
    @JvmField val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}

object CoroutineScopes {
    /** CoroutineScope(context): adds a Job when the context has none. */
    @JvmStatic
    fun scopeOf(context: CoroutineContext) = ll(if (context[Job] != null) context else context + Job())
}

object CoroutineExceptions {
    @JvmStatic
    fun dispatch(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}

object CoroutineLauncher {
    /** scope.launch(context, start, block); bit 1 of flags takes the default context, bit 2 the default start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> kotlin.Unit, flags: Int): ExceptionHandlingJob {
        val job = ExceptionHandlingJob(scope.newCoroutineContext(if (flags and 1 != 0) EmptyCoroutineContext else context!!), true)
        job.start(if (flags and 2 != 0) CoroutineStart.DEFAULT else start!!, job, block)
        return job
    }
}
