/*
 * Links this device to an account using a code, passing each outcome to the caller through
 * onResult as a success flag plus a user-facing message instead of throwing. The session token and
 * premium flag in sessionManager are shared state: the device-registration step may write them
 * first, the link step overwrites them, and applyUsage then refreshes usage fields and the premium
 * flag from the server.
 */
package unnamed

import android.provider.Settings
import android.util.Log
import com.alvolor.app.MainActivity
import com.alvolor.app.api.ApiClient
import com.alvolor.app.api.CodeLoginRequest
import com.alvolor.app.api.DeviceRegisterRequest
import com.alvolor.app.api.UsageResponse
import retrofit2.HttpException

/**
 * Links this device to an account by code:
 * 1. Register the device if there is no session token yet
 * 2. Link the account with the code using the current token
 */
internal suspend fun MainActivity.linkAccountCoroutine(code: String, onResult: (success: Boolean, message: String) -> Unit) {
    try {
        // The device ID is only sent when registration is needed.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        // Step 1: ensure we have a token (register device if needed)
        if (!sessionManager.isLoggedIn() || sessionManager.getToken().isNullOrBlank()) {
            // Registration failures are caught here and return early, so the link call never runs
            // without a token. A 400 at this stage is therefore not reported as an invalid code.
            try {
                val api = ApiClient.instance
                val reg = api.registerDevice(DeviceRegisterRequest(deviceId))
                // The token is stored with its "Bearer " prefix because later calls pass
                // getToken() unchanged as the header value.
                sessionManager.saveToken("Bearer ${reg.access_token}")
                sessionManager.setPremium(false)
            } catch (e: HttpException) {
                Log.e("MainActivity", "Failed to auto-register device before linking: HTTP ${e.code()}", e)
                onResult(false, "Ошибка сервера при регистрации (${e.code()})")
                return
            } catch (e: Exception) {
                Log.e("MainActivity", "Failed to auto-register device before linking", e)
                onResult(false, "Ошибка соединения: ${e.localizedMessage ?: "Проверьте интернет"}")
                return
            }
        }

        // Step 2: link account with code using current token
        val api = ApiClient.instance
        // Sends the code with the current token, which is either the existing session token or the
        // one just saved by registration.
        val authResp = api.linkAccount(
            sessionManager.getToken()!!,
            CodeLoginRequest(code)
        )
        // Save the token of the linked account
        sessionManager.saveToken("Bearer ${authResp.access_token}")
        // Premium is set optimistically. applyUsage may replace it with the server's is_premium
        // value.
        sessionManager.setPremium(true)
        // Fetch usage to refresh email/traffic
        try {
            // A usage failure is only logged, and the link is still reported as successful.
            val usageResponse = ApiClient.instance.getUsage(sessionManager.getToken()!!)
            applyUsage(usageResponse)
        } catch (e: Exception) {
            Log.e("MainActivity", "Failed to get usage after link", e)
        }
        onResult(true, "Устройство успешно привязано!")
    } catch (e: HttpException) {
        Log.e("MainActivity", "HTTP error linking account: ${e.code()}", e)
        // The error body is read once here and reused for both the log and the message choice.
        val errorBody = e.response()?.errorBody()?.string() ?: ""
        Log.e("MainActivity", "Error response: $errorBody")
        // Show specific messages based on status
        if (e.code() == 400) {
            // A 400 whose body contains "expired" in any letter case, e.g. "Code EXPIRED", gets
            // the expiry message. Any other 400 gets the invalid-code message.
            val msg = if (errorBody.contains("expired", true)) {
                "Срок действия кода истек"
            } else {
                "Неверный код привязки"
            }
            onResult(false, msg)
        } else {
            onResult(false, "Ошибка сервера (${e.code()})")
        }
    } catch (e: Exception) {
        Log.e("MainActivity", "Error linking account", e)
        onResult(false, "Ошибка: ${e.localizedMessage ?: "Сбой соединения"}")
    }
}

/**
 * Each value is written through its own editor and applied asynchronously with apply().
 */
private fun MainActivity.applyUsage(usageResponse: UsageResponse) {
    sessionManager.prefs.edit().putLong("traffic_used_bytes", usageResponse.traffic_used_bytes).apply()
    sessionManager.prefs.edit().putLong("traffic_limit_bytes", usageResponse.traffic_limit_bytes).apply()
    sessionManager.setPremium(usageResponse.is_premium)
    sessionManager.prefs.edit().putString("user_email", usageResponse.email).apply()
    sessionManager.prefs.edit().putString("expires_at", usageResponse.expires_at).apply()
}
