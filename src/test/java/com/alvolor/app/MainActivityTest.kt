/*
 * Robolectric tests of the activity against a shared stub API server: device registration, usage
 * reading, offline start, the VPN consent flow and page navigation. Each test checks its results
 * through the session preferences and the root of the current compose host. A fresh device id per
 * test keeps accounts on the shared stub apart.
 */
package com.alvolor.app

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Looper
import android.provider.Settings
import com.alvolor.app.api.ApiClient
import com.alvolor.app.api.CodeLoginRequest
import com.alvolor.app.core.LocalVpnService
import com.alvolor.app.stub.ApiServerStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService
import unnamed.ComposeHostView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("alvolor_session", 0)
    private lateinit var server: ApiServerStub

    @Before
    fun up() {
        server = ApiServerStub.shared()
        // A new ANDROID_ID per test makes the app register a new device instead of reusing one
        // that an earlier test created.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-" + System.nanoTime())
    }

    /**
     * setup() drives the activity through create, start and resume, so startup work has already
     * been launched.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun screen() = ComposeHostView.current().root

    private fun token() = prefs.getString("access_token", null)

    @Test
    fun firstStartRegistersTheDevice() {
        val activity = start()
        // Registration runs off the main thread, so the test polls until the token is saved.
        await("registered") { token() != null }
        assertTrue(token()!!.startsWith("Bearer "))
        assertFalse(prefs.getBoolean("is_premium", true))
        assertEquals(ApiServerStub.FREE_LIMIT, activity.trafficLimit.value)
        screen().find("Устройство зарегистрировано")
        // Advancing the main looper clock by 2.5 s must remove the message, so it shows for less
        // than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(screen().findAll("Устройство зарегистрировано").isEmpty())
    }

    @Test
    fun laterStartReadsUsageFromTheServer() {
        server.addAccount("later@example.com", "pw")
        server.makePremium("later@example.com", "31.12.2030")
        val code = server.issueCode("later@example.com", 60_000)
        // A token saved before start makes the activity read usage instead of registering.
        prefs.edit().putString("access_token", "Bearer " + runBlocking { ApiClient.instance.codeLogin(CodeLoginRequest(code)) }.access_token).apply()
        val activity = start()
        await("usage read") { activity.isPremium.value == true }
        assertEquals("later@example.com", activity.userEmail.value)
        assertEquals("31.12.2030", prefs.getString("expires_at", null))
        assertTrue(screen().findAll("Устройство зарегистрировано").isEmpty())
    }

    @Test
    fun unreachableServerIsOnlyLogged() {
        server.whileDown {
            start()
            // The failure only reaches the log: no token is saved and the main page still shows.
            await("logged") { ShadowLog.getLogsForTag("MainActivity").any { it.msg == "Failed to register new device" } }
        }
        assertNull(token())
        screen().find("ПОДКЛЮЧИТЬ")
    }

    /**
     * Returns an unsaved editor holding a freshly registered token; callers add keys and call
     * apply.
     */
    private fun session() = prefs.edit().putString("access_token", "Bearer " + runBlocking {
        ApiClient.instance.registerDevice(com.alvolor.app.api.DeviceRegisterRequest("auto-" + System.nanoTime())) }.access_token)

    @Test
    fun autoConnectAsksConsentAndConnects() {
        session().putBoolean("auto_connect", true).apply()
        // A non-null prepare result means consent is still needed, so the activity must start that
        // intent.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.CONSENT"))
        val activity = start()
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.net.vpn.CONSENT", consent.intent.action)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        await("service started") { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        assertEquals(LocalVpnService::class.java.name, started.component!!.className)
        assertEquals("com.alvolor.app.START_VPN", started.action)
        // The started service receives the link fetched for the session.
        assertTrue(started.getStringExtra("EXTRA_VLESS_LINK")!!.startsWith("vless://"))
        // at most once per activity
        activity.requestVpnPermission()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun consentRefusedStartsNothing() {
        session().putBoolean("auto_connect", true).apply()
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.CONSENT"))
        val activity = start()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // Gives background work time to post results before idle() runs them, so a late service
        // start would still be caught.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun autoConnectOffOrGrantedOrRunning() {
        session().apply()
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.CONSENT"))
        assertNull(shadowOf(start()).nextStartedActivityForResult)

        prefs.edit().putBoolean("auto_connect", true).apply()
        // runningState is static, so the finally resets it for later tests.
        LocalVpnService.runningState.updateState(null, true)
        try {
            assertNull(shadowOf(start()).nextStartedActivityForResult)
        } finally {
            LocalVpnService.runningState.updateState(null, false)
        }

        // A null prepare result means consent was already granted, so the service starts without a
        // consent screen.
        ShadowVpnService.setPrepareResult(null)
        val granted = start()
        assertNull(shadowOf(granted).nextStartedActivityForResult)
        await("service started") { shadowOf(app).peekNextStartedService() != null }
    }

    @Test
    fun connectButtonGoesThroughConsent() {
        session().apply()
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.CONSENT"))
        val activity = start()
        screen().find("ПОДКЛЮЧИТЬ").click()
        // The click itself sets isConnecting, before the consent result arrives.
        assertEquals(true, activity.isConnecting.value)
        val consent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        await("service started") { shadowOf(app).peekNextStartedService() != null }
        assertEquals("com.alvolor.app.START_VPN", shadowOf(app).nextStartedService.action)
    }

    @Test
    fun pagesAreReachedFromTheMainPageAndKeepTheirChoices() {
        session().apply()
        start()
        screen().find("Настройки").click()
        screen().find("Автоподключение").click()
        assertTrue(prefs.getBoolean("auto_connect", false))
        screen().find("Раздельное туннелирование").click()
        screen().find("Все приложения ▾").click()
        screen().find("В обход VPN (Все, кроме выбранных)").click()
        // The choice is read back through SessionManager, which shows it was saved and not just
        // held on the page.
        assertEquals(unnamed.SplitTunnelMode.EXCLUDE, unnamed.SessionManager(app).splitTunnelMode)
        screen().find("Назад").click()
        screen().find("ПОДКЛЮЧИТЬ")
        screen().find("Настройки").click()
        // After going back and returning, the settings page shows the count for the saved mode.
        screen().find("В обход VPN: 0")
    }
}
