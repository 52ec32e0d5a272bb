/*
 * Coroutine base that hands each uncaught exception to CoroutineExceptions.dispatch with its own
 * context and returns true, which reports the exception as handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ExceptionHandlingJob extends CoroutineBase {
    public ExceptionHandlingJob(CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, active);
    }

    @Override
    public final boolean handleUncaught(Throwable th) {
        CoroutineExceptions.dispatch(this.coroutineContext, th);
        return true;
    }
}
