/*
 * Exercises the real ApiClient against the shared stub server. One test walks through
 * registration, usage, config, account linking and both logins; the other checks the status codes
 * and bodies of refused calls.
 */
package com.alvolor.app.api

import com.alvolor.app.stub.ApiServerStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

// Under Robolectric like the app: in a plain JVM, kotlinx.coroutines probes android.os.Build from the
// provided android-all jar and leaves it broken for the Robolectric tests that follow.
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    companion object {
        /**
         * 3 × 1024³ bytes, the value the stub's usage replies carry in two positions for these
         * accounts.
         */
        private const val GIB3 = 3221225472L
        private lateinit var server: ApiServerStub

        @BeforeClass @JvmStatic
        fun up() { server = ApiServerStub.shared() }
    }

    private val api get() = ApiClient.instance

    @Test
    fun registerUsageConfigLinkAndLogins() = runBlocking<Unit> {
        val reg = api.registerDevice(DeviceRegisterRequest("device-job"))
        assertTrue(reg.is_new_user)
        assertEquals("bearer", reg.token_type)
        val device = "Bearer ${reg.access_token}"
        assertEquals(UsageResponse(0, GIB3, false, GIB3), api.getUsage(device))
        assertTrue(api.getConfig(device).singbox_config.encrypted_link.startsWith("vless://"))

        server.addAccount("job@example.com", "secret-pw")
        server.makePremium("job@example.com", "31.12.2030")
        // Linking returns a new token, and usage under it matches the linked account.
        val linked = api.linkAccount(device, CodeLoginRequest(server.issueCode("job@example.com", 60_000)))
        val account = UsageResponse(0, GIB3, true, GIB3, "job@example.com", "31.12.2030", true)
        assertEquals(account, api.getUsage("Bearer ${linked.access_token}"))

        // Each login path must give the same usage as the linked device.
        val byCode = api.codeLogin(CodeLoginRequest(server.issueCode("job@example.com", 60_000)))
        assertEquals(account, api.getUsage("Bearer ${byCode.access_token}"))
        val byLogin = api.login(LoginRequest("job@example.com", "secret-pw"))
        assertEquals(account, api.getUsage("Bearer ${byLogin.access_token}"))
    }

    private suspend fun refusal(call: suspend () -> Any): Pair<Int, String> = try {
        call()
        fail("not refused")
        // fail always throws, but as a Java void method it gives Kotlin no Nothing type, so this
        // throw lets the try yield a Pair.
        throw AssertionError()
    } catch (e: HttpException) {
        // Reads the error body as text for the message checks.
        e.code() to e.response()!!.errorBody()!!.string()
    }

    @Test
    fun refusals() = runBlocking<Unit> {
        val device = "Bearer " + api.registerDevice(DeviceRegisterRequest("device-refused")).access_token
        server.addAccount("refused@example.com", "pw")

        val secret = System.getProperty("alvolor.api.secret")
        // The property is swapped here and restored in finally, so later calls use the original
        // secret again.
        System.setProperty("alvolor.api.secret", "wrong-secret")
        try {
            assertEquals(401, refusal { api.getUsage(device) }.first)
        } finally {
            System.setProperty("alvolor.api.secret", secret)
        }
        assertEquals(401, refusal { api.getConfig("Bearer unknown") }.first)
        assertEquals(401, refusal { api.login(LoginRequest("refused@example.com", "wrong")) }.first)

        // A seven-character code is rejected as invalid.
        val wrong = refusal { api.linkAccount(device, CodeLoginRequest("000000x")) }
        assertEquals(400, wrong.first)
        assertTrue(wrong.second, wrong.second.contains("invalid", true))
        // A negative lifetime issues a code that has already expired.
        val expired = refusal { api.linkAccount(device, CodeLoginRequest(server.issueCode("refused@example.com", -1))) }
        assertEquals(400, expired.first)
        assertTrue(expired.second, expired.second.contains("expired", true))
        // Refused links leave the device's usage as it was at registration.
        assertEquals(UsageResponse(0, GIB3, false, GIB3), api.getUsage(device))
    }
}
