/*
 * Turns a link request from the settings page into a coroutine in the activity's lifecycle scope
 * and returns at once. The answer arrives later, when linkAccountCoroutine calls back. It then
 * passes through SessionStateUpdater and the toast step before it reaches the page's SubmitClick.
 */
package unnamed

import android.widget.Toast
import com.alvolor.app.MainActivity
import kotlinx.coroutines.launch

/**
 * The settings page's link action (code, result callback): runs linkAccountCoroutine in the
 * activity's scope and hands its result to SessionStateUpdater, which reloads the account states
 * (premium, e-mail, expiry) before it answers the page. A success is also told in a toast, as the
 * bound account then replaces the form that shows the message.
 */
class LinkAccountAction(
    @JvmField val activity: MainActivity,
    @JvmField val premiumState: MutableLiveState,
    @JvmField val emailState: MutableLiveState,
    @JvmField val expiryState: MutableLiveState
) : (Any?, Any?) -> Any {
    override fun invoke(code: Any?, onResult: Any?): Any {
        // The casts require onResult to be a SubmitClick and code to be a String; anything else
        // throws ClassCastException.
        val page = onResult as SubmitClick
        // Only a success that is exactly true shows the toast; false or null are passed on to the
        // page without one.
        val updater = SessionStateUpdater(activity, { success: Any?, message: Any? ->
            if (success == true) Toast.makeText(activity, message as String, Toast.LENGTH_SHORT).show()
            page.invoke(success, message)
        }, premiumState, emailState, expiryState)
        LifecycleScopes.lifecycleScope(activity).launch {
            activity.linkAccountCoroutine(code as String) { success, message ->
                updater.invoke(success, message)
                Unit
            }
        }
        return Unit
    }
}
