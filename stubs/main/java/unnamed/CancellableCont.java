// Stand-in: kotlinx.coroutines' cancellable continuation under the name CancellableCont (resume mode
// first); it hands on to kotlinx's CancellableContinuationImpl.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CancellableCont extends CancellableContinuationImpl<Object> {
    public CancellableCont(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }

    @Override
    public final void initCancellability() {
        super.initCancellability();
    }

    public final void onCancel(Function1<? super Throwable, kotlin.Unit> handler) {
        invokeOnCancellation(handler);
    }

    public final Object result() {
        return getResult();
    }
}
