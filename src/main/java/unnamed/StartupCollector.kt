/*
 * Copies the service's static state flows into the activity's observable values so the UI follows
 * the service.
 */
package unnamed

import com.alvolor.app.MainActivity
import com.alvolor.app.core.LocalVpnService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * An R8-merged suspend lambda: variant 0 feeds the service's running and stats state to the
 * activity's UI states for as long as the activity lives.
 */
class StartupCollector(
    @JvmField val activity: MainActivity,
    completion: Continuation<*>?,
    @JvmField val variant: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Launched as a child first because the collect below never returns while the flow lives;
        // run one after the other, stats would never be read.
        scope.launch { LocalVpnService.statsState.collect { activity.trafficStats.value = it } }
        LocalVpnService.runningState.collect { activity.vpnRunning.value = it }
    }
}
