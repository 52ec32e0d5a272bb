/*
 * Runs one account refresh for the given device id and writes the results into the activity's five
 * holders.
 */
package unnamed

import com.alvolor.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The account startup as an R8-merged suspend lambda: variant 0 refreshes the account (register or
 * usage) into the activity's holders.
 */
class StartupCoroutine(
    @JvmField val deviceId: String,
    @JvmField val activity: MainActivity,
    completion: Continuation<*>?,
    @JvmField val variant: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The holders are cast unchecked to the types refreshAccount expects; each must really
        // hold values of that type, or a later read fails with ClassCastException.
        activity.refreshAccount(deviceId, activity.trafficUsed as ValueHolder<Long>, activity.trafficLimit as ValueHolder<Long>,
            activity.isPremium as ValueHolder<Boolean>, activity.userEmail as ValueHolder<String>, activity.expiresAt as ValueHolder<String>)
    }
}
