/*
 * Runs inside the service's coroutine scope. It builds the platform bridge and the command server,
 * loads the link into the core, then samples cumulative traffic in a loop. The loop ends when the
 * job is cancelled or when another writer has replaced the stats.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import com.alvolor.app.core.LocalVpnService
import io.nekohasekai.libbox.CommandServer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.Continuation

/**
 * The service's start job: starts the core with the link, publishes the running state, shows
 * "connected" and then the traffic stats once a second. A failure stops the service on the main
 * thread.
 */
class VpnStartLambda(
    @JvmField val service: LocalVpnService,
    @JvmField val link: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Logs only the link's length, never the link itself.
            service.writeDebugLog("Starting VPN core (link length ${link.length})")
            val platform = SingBoxPlatformInterface(service)
            val server = CommandServer(platform, platform)
            server.start()
            // Stored before the link is loaded, so the service already holds the server if loading
            // throws.
            service.commandServer = server
            server.startOrReloadService(link, null)
            // A stop that came while the core was starting wins.
            scope.ensureActive()
            service.writeDebugLog("VPN core started")
            LocalVpnService.runningState.updateState(null, true)
            val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(1001, service.buildNotification("Подключено к Proxy КРОТ"))
            // Taken after the core is up, so the shown duration leaves out startup time.
            val startedAt = System.currentTimeMillis()
            while (true) {
                val previous = LocalVpnService.statsState.value
                val status = server.status()
                // Whole seconds by integer division: 2500 ms elapsed gives 2.
                val stats = TrafficStats((System.currentTimeMillis() - startedAt) / 1000, status.downlinkTotal, status.uplinkTotal)
                // Set only over the value just read, so stats never overwrite stopVpn's reset.
                if (!LocalVpnService.statsState.updateState(previous, stats)) return
                delay(1000)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation by a stop isn't logged as a failure or answered with
            // another stopVpn.
            throw e
        } catch (e: Throwable) {
            service.writeDebugLog("VPN start failed: ${e.message}")
            // Posted to the main handler so stopVpn runs on the main thread, not on the
            // coroutine's thread.
            service.mainHandler.post { service.stopVpn() }
        }
    }
}
