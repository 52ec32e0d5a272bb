/*
 * Starts the local VPN service from either the main activity or the quick-settings tile. Each path
 * fetches a config link only for a logged-in session, falls back to an empty link on failure, and
 * sends it in a START_VPN intent to LocalVpnService as a foreground service. VpnLaunchCoroutine
 * wraps either path as a suspend lambda.
 */
package unnamed

import com.alvolor.app.MainActivity
import com.alvolor.app.api.ApiClient
import com.alvolor.app.core.LocalVpnService
import com.alvolor.app.core.VpnTileService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * A failure to start the service is logged and shown as a toast. Cancellation is rethrown so the
 * coroutine stops instead of being reported as an error.
 */
suspend fun MainActivity.startVpnFromActivity() {
    var vlessLink = ""
    try {
        val sm = sessionManager
        if (sm.isLoggedIn()) {
            try {
                val prefs = sm.prefs
                val used = prefs.getLong("traffic_used_bytes", 0L)
                // A missing limit key defaults to 3 * 1024^3 = 3221225472 bytes, so the wait below
                // runs only when a limit of exactly 0 was stored alongside zero usage.
                val limit = prefs.getLong("traffic_limit_bytes", 3L * 1024L * 1024L * 1024L)
                // No traffic recorded and no limit yet: wait before fetching the config
                if (used == 0L && limit == 0L) {
                    delay(3000)
                }

                // Preemptively fetch config from API here in the Activity
                val service = ApiClient.instance
                // A null token throws here and is caught below, so the service starts with an
                // empty link.
                val token = sm.getToken()!!
                val configResponse = service.getConfig(token)
                vlessLink = configResponse.singbox_config.encrypted_link
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                android.util.Log.e("MainActivity", "Error fetching config from API", e)
            }
        }

        val intent = android.content.Intent(this, LocalVpnService::class.java)
        intent.action = "com.alvolor.app.START_VPN"
        intent.putExtra("EXTRA_VLESS_LINK", vlessLink)
        startForegroundService(intent)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        android.util.Log.e("MainActivity", "Failed to start VPN service", e)
        android.widget.Toast.makeText(this, "Ошибка запуска VPN: ${e.message}", android.widget.Toast.LENGTH_LONG).show()
    } finally {
        // After success or a handled failure, isConnecting is cleared 1.5 s after the start
        // request.
        delay(1500)
        isConnecting.value = false
    }
}

/**
 * This path has no pre-fetch wait, no logging and no toast. A failure in startForegroundService
 * propagates to the caller.
 */
suspend fun startVpnFromTile(context: VpnTileService, sm: SessionManager) {
    var vlessLink = ""
    if (sm.isLoggedIn()) {
        try {
            val service = ApiClient.instance
            val token = sm.getToken()!!
            val configResponse = service.getConfig(token)
            vlessLink = configResponse.singbox_config.encrypted_link
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Fall back to an empty link
        }
    }

    val intent = android.content.Intent(context, LocalVpnService::class.java)
    intent.action = "com.alvolor.app.START_VPN"
    intent.putExtra("EXTRA_VLESS_LINK", vlessLink)
    context.startForegroundService(intent)
}

/**
 * The VPN start as an R8-merged suspend lambda: variant 11 runs startVpnFromActivity, 19
 * startVpnFromTile.
 */
class VpnLaunchCoroutine private constructor(
    @JvmField val activity: MainActivity?,
    @JvmField val sessionManager: SessionManager?,
    @JvmField val tileService: VpnTileService?,
    @JvmField val variant: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {

    constructor(activity: MainActivity, completion: Continuation<*>?, variant: Int) : this(activity, null, null, variant)

    constructor(sessionManager: SessionManager, tileService: VpnTileService, completion: Continuation<*>?, variant: Int) :
        this(null, sessionManager, tileService, variant)

    /**
     * Any variant other than 11 takes the tile path, which needs the non-null tileService and
     * sessionManager from the second constructor. The completion argument is never stored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 11) activity!!.startVpnFromActivity() else startVpnFromTile(tileService!!, sessionManager!!)
    }
}
