/*
 * Suspends callers until dispatchFrame delivers a frame time, then resumes all of them together.
 * awaitNextFrame queues a FrameAwaiter under lock and calls onScheduled only when the queue was
 * empty. dispatchFrame then runs each awaiter's block with the time and resumes it with the
 * outcome. The lists and the failure field are touched only inside synchronized(lock).
 */
package unnamed

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BroadcastFrameClock(@JvmField val onScheduled: ScheduleCallback) : FrameClock {
    @JvmField
    var failure: Throwable? = null

    @JvmField
    val lock = Any()

    @JvmField
    var awaiters = ArrayList<FrameAwaiter>()

    @JvmField
    var spareAwaiters = ArrayList<FrameAwaiter>()

    fun dispatchFrame(time: Long) {
        synchronized(lock) {
            // The two lists trade places, so new awaiters go to the emptied spare list and the
            // drained list is cleared for reuse.
            val toResume = awaiters
            awaiters = spareAwaiters
            spareAwaiters = toResume
            for (i in 0 until toResume.size) {
                val awaiter = toResume[i]
                // runCatching keeps an exception from one block inside that awaiter's own result.
                awaiter.continuation.resumeWith(runCatching { awaiter.onFrame(time) })
            }
            toResume.clear()
        }
    }

    override suspend fun awaitNextFrame(
        block: (Long) -> Any?
    ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        val cancellable = CancellableCont(1, continuation.intercepted())
        cancellable.initCancellability()
        val holder = awaiterHolder()
        run register@{
            val shouldSendNotification: Boolean
            synchronized(lock) {
                val error = failure
                if (error != null) {
                    cancellable.resumeWith(Result.failure(error))
                    return@register
                }
                holder.value = FrameAwaiter(cancellable, block)
                shouldSendNotification = awaiters.isEmpty()
                awaiters.add(holder.value as FrameAwaiter)
            }
            cancellable.onCancel(HandlerLambda(this, 7, holder))
            if (shouldSendNotification) {
                try {
                    onScheduled.invoke()
                } catch (e: Throwable) {
                    synchronized(lock) {
                        if (failure == null) {
                            failure = e
                            val current = awaiters
                            for (i in 0 until current.size) {
                                current[i].continuation.resumeWith(Result.failure(e))
                            }
                            awaiters.clear()
                        }
                    }
                }
            }
        }
        cancellable.result()
    }
}
