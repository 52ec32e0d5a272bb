/*
 * Brings the account state in the given holders up to date. Without a session, the device
 * registers, stores the returned token as a Bearer authorization, and starts non-premium with zero
 * usage, showing newDeviceNotice for a moment. With a session, server usage fills the holders and
 * is copied into the session's preferences. Any failure is only logged.
 */
package unnamed

import android.util.Log
import com.alvolor.app.MainActivity
import com.alvolor.app.api.ApiClient
import com.alvolor.app.api.DeviceRegisterRequest
import kotlinx.coroutines.delay

internal suspend fun MainActivity.refreshAccount(
    deviceId: String,
    trafficUsed: ValueHolder<Long>,
    trafficLimit: ValueHolder<Long>,
    isPremium: ValueHolder<Boolean>,
    maskedEmail: ValueHolder<String>,
    accountExpiresAt: ValueHolder<String>
) {
    val snackbarHostState = newDeviceNotice
    if (!sessionManager.isLoggedIn()) {
        try {
            val res = ApiClient.instance.registerDevice(DeviceRegisterRequest(deviceId))
            sessionManager.saveAuthorization("Bearer " + res.access_token)
            sessionManager.setPremium(false)
            trafficUsed.value = 0L
            // 3 GiB
            trafficLimit.value = 3221225472L
            // The caller stays suspended for the full 2500 ms while the notice is shown.
            snackbarHostState.update(true)
            delay(2500)
            snackbarHostState.update(false)
        } catch (e: Exception) {
            Log.e("MainActivity", "Failed to register new device", e)
        }
    } else {
        try {
            // A null token makes the !! throw, and the catch below logs it like any other failure.
            val res = ApiClient.instance.getUsage(sessionManager.accessToken()!!)
            trafficUsed.value = res.traffic_used_bytes
            trafficLimit.value = res.traffic_limit_bytes
            isPremium.value = res.is_premium
            maskedEmail.value = res.email
            accountExpiresAt.value = res.expires_at
            // Values are read back from the holders just set, and each is written through its own
            // editor with asynchronous apply.
            sessionManager.prefs.edit().putLong("traffic_used_bytes", trafficUsed.value).apply()
            sessionManager.prefs.edit().putLong("traffic_limit_bytes", trafficLimit.value).apply()
            sessionManager.setPremium(isPremium.value)
            sessionManager.prefs.edit().putString("user_email", maskedEmail.value).apply()
            sessionManager.prefs.edit().putString("expires_at", accountExpiresAt.value).apply()
        } catch (e: Exception) {
            Log.e("MainActivity", "Failed to refresh token", e)
        }
    }
}
