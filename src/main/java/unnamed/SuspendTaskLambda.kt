/*
 * Starts a one-shot load of the installed-app list and clears the loading flag once the list is
 * stored.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The split-tunnel page's loader (a suspend lambda merged by R8; variant 20 is the one the page
 * creates): lists the installed apps off the main thread, then shows them and ends the loading state.
 */
class SuspendTaskLambda(
    private val context: Context,
    private val entries: MutableValue,
    private val loading: MutableValue,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Built anew on every call, so each invoke starts a fresh load into the same holders.
        val load: suspend () -> Any? = {
            entries.value = withContext(Dispatchers.IO) { AppCatalog.getInstalledApps(context) }
            loading.value = false
            kotlin.Unit
        }
        // Runs the lambda directly on the given continuation: it returns COROUTINE_SUSPENDED while
        // the IO work runs, or the result if it never suspends.
        @Suppress("UNCHECKED_CAST")
        return load.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}
