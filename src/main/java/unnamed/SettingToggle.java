package unnamed;

import android.content.SharedPreferences;

/**
 * A settings page toggle's change action: keeps the new value under its key in the session prefs,
 * so it holds after a restart, and shows it on the page through its state.
 */
public final class SettingToggle implements ResultCallback {
    public final SharedPreferences prefs;
    public final String key;
    public final MutableLiveState state;

    public SettingToggle(SharedPreferences prefs, String key, MutableLiveState state) {
        this.prefs = prefs;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke(Object checked) {
        prefs.edit().putBoolean(key, (Boolean) checked).apply();
        state.setValue(checked);
        return Unit.INSTANCE;
    }
}
