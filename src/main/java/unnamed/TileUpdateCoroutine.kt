/*
 * Collects the static running state as long as the enclosing scope lives and redraws the tile on
 * each value.
 */
package unnamed

import android.service.quicksettings.Tile
import com.alvolor.app.core.LocalVpnService
import com.alvolor.app.core.VpnTileService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Keeps the tile on the VPN's running state: active while running, inactive otherwise. An R8-merged
 * lambda; variant 4 is the only one created.
 */
class TileUpdateCoroutine(
    @JvmField val tileService: VpnTileService,
    completion: Continuation<*>?,
    @JvmField val variant: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LocalVpnService.runningState.collect { running ->
            val tile = tileService.qsTile ?: return@collect
            // Comparing with true also maps a null state to inactive.
            tile.state = if (running == true) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
            // Setting state alone changes nothing on screen until updateTile pushes it.
            tile.updateTile()
        }
    }
}
