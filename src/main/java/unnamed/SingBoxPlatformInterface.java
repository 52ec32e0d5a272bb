/*
 * Connects the libbox core to an Android VpnService. It builds and establishes the TUN interface
 * from the core's options and the saved split-tunnel settings, and lists the device's non-VPN
 * network interfaces. It also tracks the default network through a DefaultNetworkCallback and
 * exports system CA certificates as PEM strings. State is shared with the service through tunPfd,
 * tunRawFd and networkCallback: startDefaultInterfaceMonitor stores the callback and
 * closeDefaultInterfaceMonitor unregisters and clears it. openTun closes the previous tunnel
 * descriptor before it opens a new one. Errors are mostly logged through service.writeDebugLog and
 * not rethrown, so the core keeps running with partial results.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.system.OsConstants;

import com.alvolor.app.core.LocalVpnService;

import io.nekohasekai.libbox.CommandServerHandler;
import io.nekohasekai.libbox.ConnectionOwner;
import io.nekohasekai.libbox.InterfaceUpdateListener;
import io.nekohasekai.libbox.LocalDNSTransport;
import io.nekohasekai.libbox.NetworkInterfaceIterator;
import io.nekohasekai.libbox.Notification;
import io.nekohasekai.libbox.PlatformInterface;
import io.nekohasekai.libbox.RoutePrefix;
import io.nekohasekai.libbox.RoutePrefixIterator;
import io.nekohasekai.libbox.StringBox;
import io.nekohasekai.libbox.StringIterator;
import io.nekohasekai.libbox.SystemProxyStatus;
import io.nekohasekai.libbox.TunOptions;
import io.nekohasekai.libbox.WIFIState;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Platform interface implementation for libbox.
 * Bridges the TUN file descriptor and network interface management between Android and sing-box.
 */
public final class SingBoxPlatformInterface implements PlatformInterface, CommandServerHandler {

    /**
     * Target of every log line and socket protection call, and holder of the tunnel descriptors
     * and network callback this class reads and replaces.
     */
    public final LocalVpnService service;

    public SingBoxPlatformInterface(LocalVpnService service) {
        this.service = service;
    }

    @Override
    public void writeDebugMessage(String message) {
        // Null messages are dropped instead of being logged as "null".
        if (message != null) {
            service.writeDebugLog("SingBoxCore: " + message);
        }
    }

    @Override
    public void autoDetectInterfaceControl(int fd) {
        try {
            // VpnService.protect keeps this socket's traffic off the VPN, so the core's own
            // outbound connections do not loop back into the TUN; the result is only logged.
            boolean isProtected = service.protect(fd);
            service.writeDebugLog("protect(fd=" + fd + ") socket protection result: " + isProtected);
        } catch (Throwable error) {
            service.writeDebugLog("Error in protect(fd): " + error.getMessage());
        }
    }

    @Override
    public void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener) {
        try {
            Object cmObj = service.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing or unexpected service object becomes null, which skips the unregister
            // while the finally block still runs.
            ConnectivityManager cm = (cmObj instanceof ConnectivityManager) ? (ConnectivityManager) cmObj : null;
            DefaultNetworkCallback callback = service.networkCallback;
            if (callback != null && cm != null) {
                cm.unregisterNetworkCallback(callback);
            }
        } catch (Throwable error) {
            service.writeDebugLog("Error unregistering network callback: " + error.getMessage());
        } finally {
            // Cleared even if unregistering throws, so a later start registers a fresh callback
            // instead of reusing this one.
            service.networkCallback = null;
        }
    }

    @Override
    public ConnectionOwner findConnectionOwner(int ipProtocol, String sourceAddress, int sourcePort, String destinationAddress, int destinationPort) {
        // Every connection gets the same fixed owner; the protocol, addresses and ports are not
        // consulted.
        ConnectionOwner owner = new ConnectionOwner();
        owner.setUserId(0);
        owner.setUserName("");
        owner.setProcessPath("");
        owner.setAndroidPackageNames(new ColorKey(24));
        return owner;
    }

    @Override
    public NetworkInterfaceIterator getInterfaces() {
        List<io.nekohasekai.libbox.NetworkInterface> interfaces = new ArrayList<>();

        try {
            Object cmObj = service.getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager cm = (cmObj instanceof ConnectivityManager) ? (ConnectivityManager) cmObj : null;

            Network[] activeNetworks = cm != null ? cm.getAllNetworks() : null;
            // A null array from getAllNetworks is turned into an empty one, so the loop runs zero
            // times and an empty list is returned.
            if (activeNetworks == null) activeNetworks = new Network[0];

            for (Network network : activeNetworks) {
                if (cm == null) continue;

                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                // VPN transports are skipped so the tunnel itself is never reported as an outgoing
                // interface.
                if (capabilities == null || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) continue;

                LinkProperties linkProperties = cm.getLinkProperties(network);
                if (linkProperties == null) continue;

                String interfaceName = linkProperties.getInterfaceName();
                if (interfaceName == null) continue;

                NetworkInterface androidNet = null;
                try {
                    // A lookup that throws is treated like a missing interface, and that network
                    // is skipped.
                    androidNet = NetworkInterface.getByName(interfaceName);
                } catch (Throwable ignored) {}

                if (androidNet == null) continue;

                io.nekohasekai.libbox.NetworkInterface ni = new io.nekohasekai.libbox.NetworkInterface();
                ni.setName(interfaceName);
                ni.setIndex(androidNet.getIndex());

                int mtu;
                // 1500 is used only when reading the MTU throws.
                try { mtu = androidNet.getMTU(); } catch (Throwable ignored) { mtu = 1500; }
                ni.setMTU(mtu);

                // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports
                // gets type 0; anything else falls through to 3.
                int type = 3;
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) type = 0;
                else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) type = 1;
                else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) type = 2;
                ni.setType(type);

                int flags = 0;
                try {
                    // isUp assigns instead of OR-ing, so a down interface starts from 0. If any
                    // probe throws, UP and RUNNING are OR-ed into whatever flags were already set.
                    if (androidNet.isUp()) flags = OsConstants.IFF_UP | OsConstants.IFF_RUNNING;
                    if (androidNet.isLoopback()) flags |= OsConstants.IFF_LOOPBACK;
                    if (androidNet.isPointToPoint()) flags |= OsConstants.IFF_POINTOPOINT;
                    if (androidNet.supportsMulticast()) flags |= OsConstants.IFF_MULTICAST;
                } catch (Throwable ignored) {
                    flags |= OsConstants.IFF_UP | OsConstants.IFF_RUNNING;
                }
                ni.setFlags(flags);

                // Metered is the inverse of NOT_METERED, so a network that lacks that capability
                // is reported as metered.
                ni.setMetered(!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED));

                List<String> address = new ArrayList<>();
                for (android.net.LinkAddress la : linkProperties.getLinkAddresses()) {
                    address.add(la.toString());
                }
                ni.setAddresses(new StringListIterator(1, address));

                List<String> dnsList = new ArrayList<>();
                for (java.net.InetAddress dnsServer : linkProperties.getDnsServers()) {
                    String host = dnsServer.getHostAddress();
                    // Addresses with no host string are left out instead of adding null entries.
                    if (host != null) dnsList.add(host);
                }
                ni.setDNSServer(new StringListIterator(2, dnsList));

                interfaces.add(ni);
                service.writeDebugLog("Added network interface: " + interfaceName +
                        " (index " + androidNet.getIndex() + ", type " + type + ", flags " + flags +
                        ", addrs: " + address + ")");
            }
        } catch (Throwable error) {
            // Interfaces added before the failure are still returned.
            service.writeDebugLog("Error populating interfaces: " + error.getMessage());
        }
        return new NetworkInterfaceList(interfaces);
    }

    @Override
    public boolean usePlatformAutoDetectInterfaceControl() {
        return true;
    }

    @Override
    public boolean useProcFS() {
        return false;
    }

    @Override
    public LocalDNSTransport localDNSTransport() {
        return null;
    }

    @Override
    public StringIterator systemCertificates() {
        List<String> certificatesList = new ArrayList<>();
        try {
            // Loaded with null parameters; any failure here or while reading the certificates ends
            // the loop, and the certificates collected so far are returned.
            java.security.KeyStore ks = java.security.KeyStore.getInstance("AndroidCAStore");
            ks.load(null, null);
            Enumeration<String> aliases = ks.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                java.security.cert.Certificate cert = ks.getCertificate(alias);
                // Certificates that are not X.509 are skipped without logging.
                java.security.cert.X509Certificate x509 = (cert instanceof java.security.cert.X509Certificate) ? (java.security.cert.X509Certificate) cert : null;
                if (x509 != null) {
                    StringBuilder pemBuilder = new StringBuilder();
                    pemBuilder.append("-----BEGIN CERTIFICATE-----\n");
                    // NO_WRAP keeps the base64 body on one line, so each entry is a single PEM
                    // block of three lines.
                    String b64 = android.util.Base64.encodeToString(x509.getEncoded(), android.util.Base64.NO_WRAP);
                    pemBuilder.append(b64).append("\n");
                    pemBuilder.append("-----END CERTIFICATE-----\n");
                    certificatesList.add(pemBuilder.toString());
                }
            }
            service.writeDebugLog("Loaded " + certificatesList.size() + " system root certificates");
        } catch (Throwable error) {
            service.writeDebugLog("Error loading system certificates: " + error.getMessage());
        }
        return new StringListIterator(0, certificatesList);
    }

    @Override
    public void clearDNSCache() {
    }

    @Override
    public boolean includeAllNetworks() {
        return false;
    }

    @Override
    public int openTun(TunOptions options) {
        service.writeDebugLog(StringAndHashUtils.concatWithInt("openTun called by sing-box (MTU: ", options.getMTU(), ")"));

        // Builder is an inner class of VpnService, so it has to be created through the service
        // instance.
        VpnService.Builder builder = service.new Builder()
                .setSession("Sample VPN");

        int mtu = options.getMTU();
        // Non-positive MTUs from the core fall back to 9000.
        builder.setMtu(mtu > 0 ? mtu : 9000); // Default fallback if invalid

        RoutePrefixIterator iterator = options.getInet4Address();
        boolean hasIpv4Address = false;
        if (iterator != null) {
            while (iterator.hasNext()) {
                RoutePrefix prefix = iterator.next();
                builder.addAddress(prefix.address(), prefix.prefix());
                hasIpv4Address = true;
                service.writeDebugLog("TUN addAddress: " + prefix.address() + "/" + prefix.prefix());
            }
        }
        if (!hasIpv4Address) {
            builder.addAddress("172.19.0.1", 30);
        }

        iterator = options.getInet6Address();
        if (iterator != null) {
            while (iterator.hasNext()) {
                RoutePrefix prefix = iterator.next();
                // IPv6 address failures are logged and skipped, while an IPv4 failure above
                // propagates out of openTun.
                try {
                    builder.addAddress(prefix.address(), prefix.prefix());
                    service.writeDebugLog("TUN addAddress IPv6: " + prefix.address() + "/" + prefix.prefix());
                } catch (Throwable error) {
                    service.writeDebugLog("TUN IPv6 address skipped: " + error.getMessage());
                }
            }
        }

        if (options.getAutoRoute()) {
            StringBox dnsServer = options.getDNSServerAddress();
            String dnsServerVal = dnsServer != null ? dnsServer.getValue() : null;
            // A null or empty DNS value falls back to 172.19.0.2.
            if (dnsServerVal != null && !dnsServerVal.isEmpty()) {
                builder.addDnsServer(dnsServerVal);
                service.writeDebugLog("TUN addDnsServer from options: " + dnsServerVal);
            } else {
                builder.addDnsServer("172.19.0.2");
            }

            boolean hasIpv4Route = false;
            iterator = options.getInet4RouteAddress();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    RoutePrefix prefix = iterator.next();
                    builder.addRoute(prefix.address(), prefix.prefix());
                    hasIpv4Route = true;
                    service.writeDebugLog("TUN addRoute: " + prefix.address() + "/" + prefix.prefix());
                }
            }

            RoutePrefixIterator routeRangeIterator = options.getInet4RouteRange();
            if (routeRangeIterator != null) {
                while (routeRangeIterator.hasNext()) {
                    RoutePrefix prefix = routeRangeIterator.next();
                    builder.addRoute(prefix.address(), prefix.prefix());
                    hasIpv4Route = true;
                    service.writeDebugLog("TUN addRouteRange: " + prefix.address() + "/" + prefix.prefix());
                }
            }

            if (!hasIpv4Route) {
                builder.addRoute("0.0.0.0", 0);
            }

            iterator = options.getInet6RouteAddress();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    RoutePrefix prefix = iterator.next();
                    try {
                        // IPv6 route failures are dropped silently, and no IPv6 default route is
                        // ever added.
                        builder.addRoute(prefix.address(), prefix.prefix());
                    } catch (Throwable ignored) {}
                }
            }
        } else {
            builder.addRoute("0.0.0.0", 0);
            builder.addDnsServer("1.1.1.1");
        }

        int bypassedCount = 0;
        // A new SessionManager on each call reads the current split-tunnel choice; requireNonNull
        // throws if the application context is null.
        SessionManager sessionManager = new SessionManager(Objects.requireNonNull(service.getApplicationContext()));
        SplitTunnelMode mode = sessionManager.getSplitTunnelMode();

        switch (mode) {
            case ALL:
                service.writeDebugLog("SplitTunnel: Mode ALL - all applications route through VPN");
                break;
            case EXCLUDE:
                Set<String> excludedApps = sessionManager.getExcludedApps();
                for (String pkg : excludedApps) {
                    try {
                        // addDisallowedApplication throws for packages that are not installed, so
                        // the count covers only packages that were actually excluded.
                        builder.addDisallowedApplication(pkg);
                        bypassedCount++;
                    } catch (Throwable ignored) {}
                }
                service.writeDebugLog("SplitTunnel: Mode EXCLUDE - bypassed " + bypassedCount + " installed apps directly");
                break;
            case INCLUDE:
                Set<String> includedApps = sessionManager.getIncludedApps();
                for (String pkg : includedApps) {
                    try {
                        // Once any allowed application is set, only allowed apps use the VPN; an
                        // empty include set therefore leaves only this app routed, through the
                        // addition below.
                        builder.addAllowedApplication(pkg);
                        bypassedCount++;
                    } catch (Throwable ignored) {}
                }
                // The app itself is always routed through the VPN in this mode
                try {
                    builder.addAllowedApplication(service.getPackageName());
                } catch (Throwable ignored) {}
                service.writeDebugLog("SplitTunnel: Mode INCLUDE - routed " + bypassedCount + " selected apps through VPN");
                break;
            default:
                // For an unmatched mode, if noMatch returns, the method returns 0 without
                // establishing a tunnel.
                BranchErrors.noMatch();
                return 0;
        }

        // The descriptor kept from an earlier openTun is closed before a new tunnel is
        // established.
        if (service.tunPfd != null) {
            try { service.tunPfd.close(); } catch (Throwable ignored) {}
        }
        service.tunPfd = null;

        // The detached raw fd was handed to the core, which owns and closes it; its number may
        // already belong to another descriptor, so it is only forgotten. -1 marks that none is held.
        service.tunRawFd = -1;

        // establish returns null when the VPN is not prepared for this app; -1 reports that
        // failure to the core, and tunPfd stays null.
        ParcelFileDescriptor pfd = builder.establish();
        if (pfd == null) {
            service.writeDebugLog("builder.establish() returned null");
            return -1;
        }
        // Kept on the service so the next openTun can close it.
        service.tunPfd = pfd;

        int rawFd;
        try {
            // Duplicating before detaching gives the core its own descriptor while tunPfd stays
            // open. The fallback detaches the original, after which tunPfd no longer owns the
            // descriptor that the core uses.
            ParcelFileDescriptor dupPfd = pfd.dup();
            rawFd = dupPfd.detachFd();
        } catch (Throwable dupErr) {
            service.writeDebugLog("pfd.dup() failed: " + dupErr.getMessage() + ", falling back to direct detachFd()");
            rawFd = pfd.detachFd();
        }
        service.tunRawFd = rawFd;
        service.writeDebugLog("Established TUN interface rawFd=" + rawFd + ", currentPfd=" + pfd);
        return rawFd;
    }

    @Override
    public void sendNotification(Notification notification) {
    }

    @Override
    public boolean underNetworkExtension() {
        return false;
    }

    @Override
    public WIFIState readWIFIState() {
        return null;
    }

    @Override
    public SystemProxyStatus getSystemProxyStatus() {
        return null;
    }

    @Override
    public void setSystemProxyEnabled(boolean enabled) {
        // No-op
    }

    @Override
    public void serviceStop() {
        service.writeDebugLog("sing-box serviceStop requested");
        // Stopping is delegated to the service; this class keeps no state of its own to release.
        service.stopVpn();
    }

    @Override
    public void serviceReload() {
        // Reload requests are only logged.
        service.writeDebugLog("sing-box serviceReload requested");
    }

    /**
     * Monitor default network interface changes.
     */
    @Override
    public void startDefaultInterfaceMonitor(InterfaceUpdateListener listener) {
        try {
            Object cmObj = service.getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager cm = (cmObj instanceof ConnectivityManager) ? (ConnectivityManager) cmObj : null;

            // Used only if neither the network scan nor the active network yields a usable name.
            String initialInterface = "wlan0";
            if (cm != null) {
                Network[] networks = cm.getAllNetworks();
                boolean fallbackFound = false;
                // The first non-VPN, internet-capable network whose interface name is non-empty
                // and does not start with "tun" wins, for example rmnet0 on cellular.
                for (Network network : networks) {
                    NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                    if (nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            && !nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        LinkProperties lp = cm.getLinkProperties(network);
                        String name = lp != null ? lp.getInterfaceName() : null;
                        if (name != null && !name.isEmpty() && !StringMatching.startsWith(name, "tun", false)) {
                            initialInterface = name;
                            fallbackFound = true;
                            break;
                        }
                    }
                }
                // The active network is consulted when no candidate was found or the candidate is
                // literally wlan0. A usable name there overrides the scan result.
                if (!fallbackFound || initialInterface.equals("wlan0")) {
                    Network active = cm.getActiveNetwork();
                    LinkProperties lp = cm.getLinkProperties(active);
                    String name = lp != null ? lp.getInterfaceName() : null;
                    if (name != null && !name.isEmpty() && !StringMatching.startsWith(name, "tun", false)) {
                        initialInterface = name;
                    }
                }

                // The callback is registered only after the initial name is chosen, and it is
                // stored only if registration succeeds, so close unregisters only a callback that
                // is actually registered.
                DefaultNetworkCallback callback = new DefaultNetworkCallback(cm, listener, service);
                try {
                    cm.registerDefaultNetworkCallback(callback);
                    service.networkCallback = callback;
                } catch (Throwable error) {
                    service.writeDebugLog("registerDefaultNetworkCallback failed: " + error.getMessage());
                }
            }
            // Runs even when ConnectivityManager is unavailable, in which case the core is told
            // wlan0.
            notifyDefaultInterface(listener, service, initialInterface);
        } catch (Throwable error) {
            service.writeDebugLog("Interface monitor init error: " + error.getMessage());
        }
    }

    public static final void notifyDefaultInterface(InterfaceUpdateListener listener, LocalVpnService service, String interfaceName) {
        // Index 1 is reported when the interface cannot be looked up or the lookup throws.
        int interfaceIndex = 1;
        try {
            NetworkInterface netInterface = NetworkInterface.getByName(interfaceName);
            if (netInterface != null) interfaceIndex = netInterface.getIndex();
        } catch (Throwable ignored) {}

        // A null listener skips the notification, but the log line below is still written.
        if (listener != null) listener.updateDefaultInterface(interfaceName, interfaceIndex, true, false);
        service.writeDebugLog("Notified sing-box of physical default interface: " + interfaceName + " (index " + interfaceIndex + ")");
    }
}
