/*
 * Tracks the system's default network and hands its interface name to the core's listener through
 * SingBoxPlatformInterface. Both a newly available network and changed link properties go through
 * the single filter in report. Losing the network logs a line and sends an empty name to the
 * listener.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import com.alvolor.app.core.LocalVpnService;

import io.nekohasekai.libbox.InterfaceUpdateListener;

/** Reports changes of the default network to the core's listener. */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager connectivityManager;
    public final InterfaceUpdateListener listener;
    public final LocalVpnService service;

    public DefaultNetworkCallback(ConnectivityManager connectivityManager, InterfaceUpdateListener listener, LocalVpnService service) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void onAvailable(Network network) {
        // getLinkProperties can return null for a network that is already gone, and report then
        // does nothing.
        report(connectivityManager.getLinkProperties(network));
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        report(linkProperties);
    }

    @Override
    public void onLost(Network network) {
        service.writeDebugLog("Default network lost");
        // The loss is always logged; a null listener only skips the update, which carries an empty
        // name, -1 and two false flags.
        if (listener != null) listener.updateDefaultInterface("", -1, false, false);
    }

    private void report(LinkProperties linkProperties) {
        String name = linkProperties != null ? linkProperties.getInterfaceName() : null;
        // Null, empty and tun-prefixed names are skipped, so wlan0 would be reported and tun0
        // would not.
        if (name != null && !name.isEmpty() && !StringMatching.startsWith(name, "tun", false)) {
            SingBoxPlatformInterface.notifyDefaultInterface(listener, service, name);
        }
    }
}
