/*
 * Two-argument callback that takes a Boolean flag and a String. When the flag is true, it copies
 * premium status, email and expiry from the activity's session manager preferences into three
 * state holders. It then forwards both arguments to the wrapped delegate whether or not the flag
 * was set. Before each preference read it fetches the session manager again from the activity, and
 * a null manager goes to ErrorReporter.throwUninitialized.
 */
package unnamed;

import android.content.SharedPreferences;

import com.alvolor.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionStateUpdater implements Function2 {
    public final MainActivity mainActivity;
    public final Function2 delegate;
    public final MutableLiveState premiumState;
    public final MutableLiveState emailState;
    public final MutableLiveState expiryState;

    public SessionStateUpdater(MainActivity mainActivity, Function2 delegate, MutableLiveState premiumState, MutableLiveState emailState, MutableLiveState expiryState) {
        this.mainActivity = mainActivity;
        this.delegate = delegate;
        this.premiumState = premiumState;
        this.emailState = emailState;
        this.expiryState = expiryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Boolean is unboxed by the if below, so a null first argument raises
        // NullPointerException before any state changes.
        Boolean flag = (Boolean) obj;
        String text = (String) obj2;
        if (flag) {
            SessionManager sessionManager = mainActivity.sessionManager;
            if (sessionManager == null) {
                ErrorReporter.throwUninitialized("sessionManager");
                // If throwUninitialized ever returns, this throw raises a NullPointerException, so
                // the code never continues with a null manager.
                throw null;
            }
            // A missing key gives false here; the email and expiry reads below give null when
            // their keys are absent.
            Boolean premium = ((SharedPreferences) sessionManager.prefs).getBoolean("is_premium", false);
            premiumState.setValue(premium);

            SessionManager sessionManager2 = mainActivity.sessionManager;
            if (sessionManager2 == null) {
                ErrorReporter.throwUninitialized("sessionManager");
                throw null;
            }
            String email = ((SharedPreferences) sessionManager2.prefs).getString("user_email", null);
            emailState.setValue(email);

            SessionManager sessionManager3 = mainActivity.sessionManager;
            if (sessionManager3 == null) {
                ErrorReporter.throwUninitialized("sessionManager");
                throw null;
            }
            String expiresAt = ((SharedPreferences) sessionManager3.prefs).getString("expires_at", null);
            expiryState.setValue(expiresAt);
        }
        // Runs after the three states are set, so the delegate sees the refreshed values when the
        // flag was true.
        this.delegate.invoke(flag, text);
        return Unit.INSTANCE;
    }
}
