@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stands in for the kotlinx.coroutines parts delayedAction and the suspension states name: a ticker
// with its delayer, a transport awaiting a timeout, a holder of one suspended caller (JobHolder, whose
// await is a suspend function in compiled form with DelegateContinuation as its state), the value it
// is resumed with (ResultWrapper around a TimeoutSpan), and suspendPager with PagerSuspendState.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

interface Delayer {
    suspend fun delay(millis: Long)
}

class Ticker(@JvmField val delayer: Delayer)

interface Transport {
    suspend fun awaitTimeout(timeout: Timeout, config: Any)
}

object TransportDefaults {
    @JvmField val config = Any()
}

class TimeoutSpan(@JvmField val millis: Long)

class ResultWrapper(@JvmField val value: Any?)

/** Holds the caller suspended in await until something resumes continuation. */
class JobHolder {
    @JvmField var continuation: Continuation<Any?>? = null

    /** suspend fun await(timeoutMillis, arg): the value continuation is resumed with. */
    fun await(timeoutMillis: Long, arg: Any?, completion: Continuation<Any?>): Any? {
        if (completion is DelegateContinuation && completion.label < 0) {
            completion.label = completion.label and Int.MAX_VALUE
            continuation = null
            return completion.result
        }
        continuation = DelegateContinuation(this, completion as BaseContinuationImpl?)
        return COROUTINE_SUSPENDED
    }
}

interface PagerOwner

object PagerFunctions {
    /** suspend fun suspendPager(scope, owner, ...): waits in scope's await and gives what it is resumed with. */
    @JvmStatic
    fun suspendPager(scope: JobHolder?, owner: PagerOwner?, first: Any?, second: Any?, completion: Continuation<Any?>): Any? {
        if (completion is PagerSuspendState && completion.label < 0) {
            completion.label = completion.label and Int.MAX_VALUE
            return completion.result
        }
        val state = PagerSuspendState(completion)
        state.scope = scope
        state.owner = owner
        return scope!!.await(0L, owner, state)
    }
}
