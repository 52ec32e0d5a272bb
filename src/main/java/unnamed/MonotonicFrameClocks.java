/*
 * Looks up the MonotonicFrameClock stored under its key in the coroutine context, returning it
 * when present and otherwise reporting a failure through CoreFailureHandler.fail before returning
 * null.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class MonotonicFrameClocks {
    public static final MonotonicFrameClock getMonotonicFrameClock(CoroutineContext context) {
        MonotonicFrameClock clock = (MonotonicFrameClock) context.get(MonotonicFrameClockKey.Key);
        if (clock != null) {
            return clock;
        }
        CoreFailureHandler.fail("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }
}
