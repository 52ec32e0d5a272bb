// Stand-in for kotlinx.coroutines' AbstractCoroutine under its minified name; hands on to the served one.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public abstract class CoroutineBase extends AbstractCoroutine<Unit> {
    public final CoroutineContext coroutineContext;

    public CoroutineBase(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
        this.coroutineContext = getContext();
    }

    @Override
    protected boolean handleJobException(Throwable th) {
        return handleUncaught(th);
    }

    public boolean handleUncaught(Throwable th) {
        return false;
    }
}
