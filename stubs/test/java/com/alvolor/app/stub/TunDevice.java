// Stand-in for the TUN device (Robolectric shadows, registered in robolectric.properties):
// VpnService.Builder.establish() opens a real descriptor on a fresh device file and keeps what the builder
// was told (addresses, routes, DNS; allowed and disallowed apps checked against the installed packages); ParcelFileDescriptor gets
// detachFd/adoptFd over a table of detached descriptors; VpnService.protect(int) records the fd;
// a TileService has its Tile and startActivityAndCollapse(PendingIntent) sends the intent as the system would.
package com.alvolor.app.stub;

import android.app.PendingIntent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import java.io.File;
import java.io.FileDescriptor;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

public final class TunDevice {
    /** The device file of the last establish(): what is appended to it is what the apps send. */
    public static volatile File device;
    public static volatile List<String> addresses = new ArrayList<>();
    public static volatile List<String> routes = new ArrayList<>();
    public static volatile List<String> dnsServers = new ArrayList<>();
    public static volatile List<String> allowed = new ArrayList<>();
    public static volatile List<String> disallowed = new ArrayList<>();
    public static final List<Integer> protectedFds = new CopyOnWriteArrayList<>();
    static final Map<Integer, RandomAccessFile> detached = new ConcurrentHashMap<>();

    @Implements(VpnService.Builder.class)
    public static class ShadowBuilder {
        @RealObject VpnService.Builder real;
        final List<String> addressList = new ArrayList<>();
        final List<String> routeList = new ArrayList<>();
        final List<String> dnsList = new ArrayList<>();
        final List<String> allowedApps = new ArrayList<>();

        static String numeric(String address) throws Exception {
            if (!address.matches("[0-9a-fA-F.:]+")) throw new IllegalArgumentException("Bad address " + address);
            return InetAddress.getByName(address).getHostAddress();
        }

        @Implementation
        protected VpnService.Builder addAddress(String address, int prefixLength) throws Exception {
            // The prefix length is not checked here, while Android rejects one outside the range
            // of the address family.
            addressList.add(numeric(address) + "/" + prefixLength);
            return real;
        }

        @Implementation
        protected VpnService.Builder addRoute(String address, int prefixLength) throws Exception {
            routeList.add(numeric(address) + "/" + prefixLength);
            return real;
        }

        @Implementation
        protected VpnService.Builder addDnsServer(String address) throws Exception {
            dnsList.add(numeric(address));
            return real;
        }

        final List<String> disallowedApps = new ArrayList<>();

        @Implementation
        protected VpnService.Builder addAllowedApplication(String packageName) throws Exception {
            if (!disallowedApps.isEmpty()) throw new UnsupportedOperationException("addDisallowedApplication already called");
            RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
            allowedApps.add(packageName);
            return real;
        }

        @Implementation
        protected VpnService.Builder addDisallowedApplication(String packageName) throws Exception {
            if (!allowedApps.isEmpty()) throw new UnsupportedOperationException("addAllowedApplication already called");
            RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
            disallowedApps.add(packageName);
            return real;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws Exception {
            // This always opens a fresh temporary file, while Android returns null when the app
            // has not been prepared and hands out a real tun interface.
            File file = File.createTempFile("tun", ".dev");
            file.deleteOnExit();
            addresses = new ArrayList<>(addressList);
            routes = new ArrayList<>(routeList);
            dnsServers = new ArrayList<>(dnsList);
            allowed = new ArrayList<>(allowedApps);
            disallowed = new ArrayList<>(disallowedApps);
            device = file;
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
        }
    }

    @Implements(ParcelFileDescriptor.class)
    public static class ShadowDescriptor extends ShadowParcelFileDescriptor {
        @Implementation
        protected int detachFd() throws Exception {
            int fd = getFd();
            detached.put(fd, ReflectionHelpers.getField(this, "file"));
            ReflectionHelpers.setField(ShadowParcelFileDescriptor.class, this, "file", null);
            close();
            return fd;
        }

        @Implementation
        protected static ParcelFileDescriptor adoptFd(int fd) {
            // An fd that detachFd did not record gives a descriptor with no file behind it, while
            // Android adopts any open kernel descriptor.
            ParcelFileDescriptor pfd = new ParcelFileDescriptor(new FileDescriptor());
            ReflectionHelpers.setField(ShadowParcelFileDescriptor.class, Shadow.extract(pfd), "file", detached.remove(fd));
            return pfd;
        }

        @Resetter
        public static void reset() {
            ShadowParcelFileDescriptor.reset();
            detached.clear();
        }
    }

    @Implements(VpnService.class)
    public static class ShadowTunVpnService extends ShadowVpnService {
        @Implementation
        protected boolean protect(int socket) {
            // This always returns true and only records the number, while Android asks the system
            // to keep that socket out of the tunnel and returns false when it cannot.
            protectedFds.add(socket);
            return true;
        }
    }

    /** A TileService bound as the system would: it has its Tile, and it is a service (onDestroy works). */
    @Implements(TileService.class)
    public static class ShadowTile extends ShadowService {
        private Tile tile;

        @Implementation
        protected final Tile getQsTile() {
            if (tile == null) tile = ReflectionHelpers.callConstructor(Tile.class);
            return tile;
        }

        @Implementation
        protected void startActivityAndCollapse(PendingIntent pendingIntent) throws Exception {
            // This only sends the intent, while Android also collapses the panel.
            pendingIntent.send();
        }
    }
}
