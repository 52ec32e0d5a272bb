/*
 * Tests VpnTileService, the Quick Settings tile, against LocalVpnService's static runningState and
 * the consent result that ShadowVpnService gives for prepare. The tile mirrors runningState only
 * between onStartListening and onStopListening. A click sends STOP_VPN when the VPN is running,
 * opens MainActivity when consent is missing, and otherwise fetches the config with the saved
 * token and starts LocalVpnService with its link. runningState is shared across tests, so tearDown
 * resets it to false.
 */
package com.alvolor.app.core

import android.content.Intent
import android.os.Looper
import android.service.quicksettings.Tile
import com.alvolor.app.MainActivity
import com.alvolor.app.api.ApiClient
import com.alvolor.app.api.DeviceRegisterRequest
import com.alvolor.app.stub.ApiServerStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import unnamed.SessionManager

@RunWith(RobolectricTestRunner::class)
class VpnTileServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance for each test, so every test gets a freshly created tile
     * service.
     */
    private val controller = Robolectric.buildService(VpnTileService::class.java).create()
    private val tile = controller.get()

    @Before
    fun consent() = ShadowVpnService.setPrepareResult(null)

    @After
    fun tearDown() {
        tile.onDestroy()
        LocalVpnService.runningState.updateState(null, false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tileFollowsRunningStateWhileListening() {
        tile.onStartListening()
        idle()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        LocalVpnService.runningState.updateState(null, true)
        idle()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        tile.onStopListening()
        LocalVpnService.runningState.updateState(null, false)
        idle()
        // The tile stays ACTIVE after onStopListening, which shows that state changes stop
        // reaching it.
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
    }

    @Test
    fun clickStopsWhenRunningAndOpensAppWithoutConsent() {
        LocalVpnService.runningState.updateState(null, true)
        tile.onClick()
        val stop = shadowOf(app).nextStartedService
        assertEquals("com.alvolor.app.STOP_VPN", stop.action)
        assertEquals(LocalVpnService::class.java.name, stop.component!!.className)

        LocalVpnService.runningState.updateState(null, false)
        // A non-null prepare intent means consent is still missing, so the click must open the app
        // instead of the service.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        tile.onClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        // Exact equality: these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, open.flags)
    }

    @Test
    fun clickWithConsentStartsServiceWithFetchedConfig() {
        ApiServerStub.shared()
        val token = "Bearer " + runBlocking { ApiClient.instance.registerDevice(DeviceRegisterRequest("tile-device")) }.access_token
        SessionManager(app).saveToken(token)
        // The expected link is fetched here with the same token the tile reads from
        // SessionManager.
        val link = runBlocking { ApiClient.instance.getConfig(token) }.singbox_config.encrypted_link
        tile.onClick()
        var start: Intent? = null
        // The tile fetches the config off the main thread, so this polls up to 250 times at 20 ms
        // (about 5 s) until a started service appears.
        for (i in 0 until 250) {
            start = shadowOf(app).nextStartedService ?: run { Thread.sleep(20); null }
            if (start != null) break
        }
        assertNotNull(start)
        assertEquals("com.alvolor.app.START_VPN", start!!.action)
        assertEquals(link, start.getStringExtra("EXTRA_VLESS_LINK"))
    }
}
