/*
 * Exercises the main page in two ways. The first runs a full MainActivity against ApiServerStub:
 * registration, connecting and disconnecting through LocalVpnService, the pill links, and a pro
 * account's expiry. The second hosts MainPageLambda alone in HostActivity with fixed values, to
 * test the renew window, the clamping of remaining traffic and the session-time format. Both read
 * the ComposeHostView tree through screen(). Texts are matched in part, so a prefix such as
 * "Подписка до " is enough.
 */
package unnamed

import android.content.Intent
import android.net.VpnService
import android.os.Looper
import android.provider.Settings
import com.alvolor.app.MainActivity
import com.alvolor.app.api.ApiClient
import com.alvolor.app.api.CodeLoginRequest
import com.alvolor.app.core.LocalVpnService
import com.alvolor.app.stub.ApiServerStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** The main page: through MainActivity for its jobs, hosted alone for its rules. */
@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 2^30 bytes; the hosted page is given a quota of 3 * gb.
     */
    private val gb = 1L shl 30

    @Before
    fun up() {
        ApiServerStub.shared()
        // A fresh ANDROID_ID in each test registers a new device on the shared ApiServerStub.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "page-" + System.nanoTime())
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun screen() = ComposeHostView.current().root

    private fun shows(vararg texts: String) = texts.forEach { screen().find(it) }

    private fun hides(vararg texts: String) = texts.forEach { assertTrue(it, screen().findAll(it).isEmpty()) }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Fails after 10 s and prints the screen tree to show what was on it.
            check(System.currentTimeMillis() < end) { "timed out: $what\n" + screen().print() }
            Thread.sleep(5)
            // Advances 50 ms of main-looper time on each pass, so delayed posts such as timers
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * The date `days` days from now, in dd.MM.yyyy, for example inDays(3). The long literal keeps
     * days * 86_400_000 from overflowing an int.
     */
    private fun inDays(days: Int) = SimpleDateFormat("dd.MM.yyyy").format(Date(System.currentTimeMillis() + days * 86_400_000L))

    private fun assertOpens(activity: MainActivity, page: String, pill: String) {
        screen().find(pill).click()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the final path segment is checked, not the host.
        assertTrue(intent.dataString, intent.dataString!!.endsWith("/$page"))
    }

    @Test
    fun freeUserConnectsAndDisconnects() {
        ShadowVpnService.setPrepareResult(null)
        val activity = start()
        await("registered") { activity.sessionManager.isLoggedIn() }
        shows("Тариф Free", "Подключить PRO", "Пригласить друга", "Proxy Krot Logo", "Mole Animation", "Отключён", "3.0 ГБ", "из 3 ГБ")
        screen().find("ПОДКЛЮЧИТЬ").click()
        // While connecting the button shows a different label, and either looking it up or
        // clicking it throws.
        assertThrows(IllegalStateException::class.java) { screen().find("ПОДКЛЮЧЕНИЕ...").click() }
        await("start asked") { shadowOf(app).peekNextStartedService() != null }
        // The activity only asks for the start; the test builds the service from that intent and
        // delivers the command itself.
        val service = Robolectric.buildService(LocalVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        await("connected") { screen().findAll("ОТКЛЮЧИТЬ").isNotEmpty() }
        shows("Подключён", "⏱ 00:0", "↓ ")
        screen().find("ОТКЛЮЧИТЬ").click()
        val stop = shadowOf(app).nextStartedService
        assertEquals("com.alvolor.app.STOP_VPN", stop.action)
        service.withIntent(stop).startCommand(0, 2)
        await("disconnected") { screen().findAll("ПОДКЛЮЧИТЬ").isNotEmpty() }
        shows("Отключён")
        service.destroy()
    }

    @Test
    fun pillsOpenTheirPages() {
        val activity = start()
        assertOpens(activity, "subscribe", "Подключить PRO")
        assertOpens(activity, "invite", "Пригласить друга")
    }

    @Test
    fun proUserSeesExpiryAndRenews() {
        val server = ApiServerStub.shared()
        val email = "pro" + System.nanoTime() + "@example.com"
        server.addAccount(email, "pw")
        server.makePremium(email, inDays(3))
        val token = runBlocking { ApiClient.instance.codeLogin(CodeLoginRequest(server.issueCode(email, 60_000))) }.access_token
        // Writes the token under the key SessionManager reads, so the activity starts already
        // logged in without registering.
        app.getSharedPreferences("alvolor_session", 0).edit().putString("access_token", "Bearer $token").apply()
        val activity = start()
        await("usage read") { activity.isPremium.value == true }
        shows("Тариф Pro", "Подписка до ", inDays(3))
        hides("Подключить PRO", "Пригласить друга", "Осталось")
        assertOpens(activity, "renew", "Продлить подписку")
    }

    /** The page alone, with the given account and session. */
    private fun page(expiry: String?, pro: Boolean, used: Long = 0, seconds: Long = 0) {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Expiry, pro and the used bytes vary. Quota is fixed at 3 * gb, a positive seconds value
        // also passes the connected flag, and TrafficStats is built from seconds, 5000 and
        // 3_000_000.
        ComposeHostView(activity).setContent(ContentFunction(1, true, MainPageLambda(expiry, pro, coil.ImageLoader(activity),
            MutableLiveState(0), MutableLiveState(false), MutableLiveState(0), seconds > 0, used, 3 * gb, false,
            ClickAction { null }, TrafficStats(seconds, 5000, 3_000_000))))
    }

    @Test
    fun renewPillOnlyWithin14Days() {
        page(inDays(10), true)
        shows("Продлить подписку")
        // 20 days lies outside the 14-day window, and "скоро" is not a date; neither shows the
        // pill.
        for (later in listOf(inDays(20), "скоро")) {
            page(later, true)
            hides("Продлить")
        }
        // A blank expiry shows the "активна" text in place of a date.
        page(" ", true)
        shows("Подписка до ", "активна")
    }

    @Test
    fun remainingTrafficClampedAtZero() {
        page(null, false, used = gb)
        shows("2.0 ГБ")
        // 1 gb used of 3 leaves 2.0 ГБ and a bar fraction of 2/3.
        assertEquals(2f / 3, screen().all().single { it.type == "Box" }.get("fraction") as Float, 1e-6f)
        page(null, false, used = 5 * gb)
        shows("0.0 ГБ")
        // 5 gb used would leave -2 gb; it shows 0.0 ГБ and no bar Box at all.
        assertTrue(screen().all().none { it.type == "Box" })
    }

    @Test
    fun sessionTimeWithHours() {
        page(null, false, seconds = 3725)
        // 3725 s is 1 h 2 min 5 s. 5000 bytes / 1024 is about 4.9 КБ, and 3_000_000 / 1_048_576 is
        // about 2.9 МБ.
        shows("⏱ 01:02:05", "↓ 4.9 КБ  ↑ 2.9 МБ")
    }
}
