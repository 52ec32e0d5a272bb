/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every write goes
 * through apply, which saves in the background. Paired names such as accessToken and getToken, or
 * saveAuthorization and saveToken, read and write the same key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's one store in SharedPreferences: the session token, account cache and split-tunnel
 * choices.
 */
public final class SessionManager {
    public final SharedPreferences prefs;

    public SessionManager(Context context) {
        this.prefs = context.getSharedPreferences("alvolor_session", Context.MODE_PRIVATE);
    }

    /** The stored Authorization value ("Bearer ..."), or null. */
    public String getToken() {
        return prefs.getString("access_token", null);
    }

    public String accessToken() {
        return getToken();
    }

    public void saveToken(String token) {
        prefs.edit().putString("access_token", token).apply();
    }

    public void saveAuthorization(String token) {
        saveToken(token);
    }

    public boolean isLoggedIn() {
        String token = getToken();
        // An empty stored token counts as logged out, the same as no token.
        return token != null && !token.isEmpty();
    }

    public boolean hasSession() {
        return isLoggedIn();
    }

    public void setPremium(boolean premium) {
        prefs.edit().putBoolean("is_premium", premium).apply();
    }

    public SplitTunnelMode getSplitTunnelMode() {
        // Falls back to ALL when nothing is stored; a stored name that matches no constant makes
        // valueOf throw IllegalArgumentException.
        return SplitTunnelMode.valueOf(prefs.getString("split_tunnel_mode", SplitTunnelMode.ALL.name()));
    }

    public void setSplitTunnelMode(SplitTunnelMode mode) {
        prefs.edit().putString("split_tunnel_mode", mode.name()).apply();
    }

    public Set<String> getExcludedApps() {
        // Returns a copy, because the set SharedPreferences hands back must not be modified;
        // callers may change the copy freely.
        return new HashSet<>(prefs.getStringSet("excluded_apps", new HashSet<>()));
    }

    public void setExcludedApps(Set<String> apps) {
        // A copy is stored, so later changes to the caller's set do not reach the stored value.
        prefs.edit().putStringSet("excluded_apps", new HashSet<>(apps)).apply();
    }

    public Set<String> getIncludedApps() {
        return new HashSet<>(prefs.getStringSet("included_apps", new HashSet<>()));
    }

    public void setIncludedApps(Set<String> apps) {
        prefs.edit().putStringSet("included_apps", new HashSet<>(apps)).apply();
    }
}
