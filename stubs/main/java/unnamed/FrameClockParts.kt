// Stands in for the Compose runtime's frame clock parts that BroadcastFrameClock names:
// MonotonicFrameClock (also named FrameClock) as a coroutine-context element under
// MonotonicFrameClockKey.Key, the awaiter of one frame, the holder it is registered through, and
// the cancellation handler that drops it (HandlerLambda, R8-merged: variant 7 only).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

typealias FrameClock = MonotonicFrameClock
typealias ScheduleCallback = () -> Any?

interface MonotonicFrameClock : CoroutineContext.Element {
    /** Suspends until the next frame, then returns what block gives for the frame time (nanos). */
    suspend fun awaitNextFrame(block: (Long) -> Any?): Any?

    override val key: CoroutineContext.Key<*> get() = MonotonicFrameClockKey.Key
}

object MonotonicFrameClockKey {
    @JvmField val Key = object : CoroutineContext.Key<MonotonicFrameClock> {}
}

class FrameAwaiter(@JvmField val continuation: Continuation<Any?>, @JvmField val onFrame: (Long) -> Any?)

class AwaiterHolder {
    @JvmField var value: Any? = null
}

fun awaiterHolder() = AwaiterHolder()

/** Variant 7: a cancelled frame awaiter leaves the clock's list. */
class HandlerLambda(
    @JvmField val clock: BroadcastFrameClock,
    @JvmField val variant: Int,
    @JvmField val holder: AwaiterHolder,
) : (Throwable?) -> kotlin.Unit {
    override fun invoke(cause: Throwable?) {
        synchronized(clock.lock) {
            clock.awaiters.remove(holder.value)
        }
    }
}
