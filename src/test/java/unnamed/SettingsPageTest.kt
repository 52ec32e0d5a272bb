/*
 * Opens the settings page from a full MainActivity backed by ApiServerStub, then tests binding the
 * device to an account with a six-digit code, a distinct message for each failure, switches that
 * persist across a restart, the rules of the code field, copying the ANDROID_ID and the
 * account-site link. submit types a code, sends it with the button or the keyboard's done action,
 * and waits until an error text appears or userEmail is set. An empty return therefore means the
 * bind succeeded.
 */
package unnamed

import com.alvolor.app.await
import android.content.ClipboardManager
import android.content.Intent
import android.provider.Settings
import com.alvolor.app.MainActivity
import com.alvolor.app.stub.ApiServerStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsPageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the preferences again rather than caching them.
     */
    private val prefs get() = app.getSharedPreferences("alvolor_session", 0)
    private lateinit var server: ApiServerStub
    private lateinit var activity: MainActivity

    @Before
    fun up() {
        server = ApiServerStub.shared()
        // A fresh ANDROID_ID makes each test register a new device.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-" + System.nanoTime())
    }

    /** Starts the app (registering the device) and opens page 2 from the main page. */
    private fun openSettings() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await("registered") { activity.sessionManager.isLoggedIn() }
        screen().find("Настройки").click()
    }

    private fun screen() = ComposeHostView.current().root

    private fun field() = screen().all().first { it.type == "TextField" }

    /**
     * The node that carries the button's onClick, whose enabled state the tests check.
     */
    private fun bindButton() = screen().find("Привязать").holder("onClick")

    /** Submits the code with the button, or with the keyboard's done action. */
    private fun submit(code: String, byKeyboard: Boolean = false): String {
        field().type(code)
        if (byKeyboard) (field().get("onDone") as ResultCallback).invoke(null) else bindButton().click()
        var message = ""
        await("answer to $code") {
            // Takes the first node text that begins with one of the three error prefixes, or "" if
            // none does.
            message = screen().findAll("").map { it.text() }.firstOrNull { it != null && (it.startsWith("Ошибка") ||
                it.startsWith("Неверный") || it.startsWith("Срок")) } ?: ""
            message.isNotEmpty() || activity.userEmail.value != null
        }
        return message
    }

    @Test
    fun rightCodeBindsTheAccount() {
        openSettings()
        server.addAccount("bind@example.com", "pw")
        server.makePremium("bind@example.com", "31.12.2030")
        screen().find("Устройство не привязано к аккаунту")
        assertFalse(bindButton().enabled())
        assertEquals("", submit(server.issueCode("bind@example.com", 60_000)))
        assertEquals("Устройство успешно привязано!", ShadowToast.getTextOfLatestToast())
        screen().find("bind@example.com")
        screen().find("Премиум · до 31.12.2030")
        assertTrue(screen().findAll("Привязать").isEmpty())
        // Binding a premium account also saves the premium flag to the session preferences.
        assertTrue(prefs.getBoolean("is_premium", false))
        screen().find("Назад").click()
        screen().find("Тариф Pro")
    }

    @Test
    fun settingsPageKeepsItsChoicesAfterARestart() {
        SessionManager(app).setSplitTunnelMode(SplitTunnelMode.EXCLUDE)
        SessionManager(app).setExcludedApps(setOf("a.b", "c.d"))
        openSettings()
        screen().find("В обход VPN: 2")
        screen().find("Автоподключение").click()
        screen().find("Уведомления").click()
        // A second activity reads back the saved state. Autoconnect reads true and notifications
        // false after one toggle each.
        openSettings()
        assertEquals(true, switch("Автоподключение").get("checked"))
        assertEquals(false, switch("Уведомления").get("checked"))
    }

    /**
     * Finds the Switch that sits beside the label under the same parent.
     */
    private fun switch(label: String) = screen().find(label).parent.children.first { it.type == "Switch" }

    @Test
    fun eachFailureHasItsMessage() {
        openSettings()
        server.addAccount("fail@example.com", "pw")
        // A code the server never issued.
        assertEquals("Неверный код привязки", submit("000000"))
        // The code is issued with a negative lifetime, so it has already expired; the keyboard
        // path is used here.
        assertEquals("Срок действия кода истек", submit(server.issueCode("fail@example.com", -1_000), byKeyboard = true))
        // With the server down the request fails, and the message is the error prefix followed by
        // the failure's detail.
        server.whileDown { assertTrue(submit(server.issueCode("fail@example.com", 60_000)).startsWith("Ошибка: ")) }
        activity.sessionManager.saveToken("Bearer unknown")
        // An unknown token gets a 401, and userEmail stays null.
        assertEquals("Ошибка сервера (401)", submit(server.issueCode("fail@example.com", 60_000)))
        assertEquals(null, activity.userEmail.value)
    }

    @Test
    fun codeFieldRuleCopyAndSiteLink() {
        openSettings()
        field().type("12a")
        field().type("1234567")
        // Both invalid inputs, letters and seven digits, are rejected whole, and the field stays
        // empty.
        assertEquals("", field().get("value"))
        field().type("12345")
        assertFalse(bindButton().enabled())
        (field().get("onDone") as ResultCallback).invoke(null)
        field().type("123456")
        assertTrue(bindButton().enabled())

        activity.userEmail.value = "copy@example.com"
        // Setting userEmail by hand and forcing a redraw brings up the bound state with the copy
        // button.
        ComposeHostView.recomposeNow()
        screen().find("Копировать").click()
        val clipboard = activity.getSystemService("clipboard") as ClipboardManager
        assertEquals(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID), clipboard.primaryClip!!.getItemAt(0).text.toString())
        // A new code on the next redraw is the one copied.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-renewed")
        ComposeHostView.recomposeNow()
        screen().find("Копировать").click()
        assertEquals("device-renewed", clipboard.primaryClip!!.getItemAt(0).text.toString())
        screen().find("Перейти в личный кабинет на сайте").click()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(SiteLinkClick.ACCOUNT_URL, view.dataString)
    }
}
