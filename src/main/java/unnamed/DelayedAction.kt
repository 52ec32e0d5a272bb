/*
 * Waits delayMillis by a mechanism chosen with kind: 0 uses the Ticker's delayer, 1 awaits a
 * Transport timeout, and any other value sleeps and then resumes the JobHolder.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.delay

internal suspend fun delayedAction(kind: Int, delayMillis: Long, target: Any) {
    when (kind) {
        0 -> {
            // The target's type must match kind; a mismatched target throws ClassCastException.
            val ticker = target as Ticker
            ticker.delayer.delay(delayMillis)
        }
        1 -> {
            val transport = target as Transport
            transport.awaitTimeout(Timeout(delayMillis), TransportDefaults.config)
        }
        else -> {
            val holder = target as JobHolder
            // Wait in two steps, then resume the suspended caller with the timeout.
            delay(delayMillis - 1)
            delay(1)
            holder.continuation?.resume(ResultWrapper(TimeoutSpan(delayMillis)))
        }
    }
}
