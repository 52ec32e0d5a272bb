// Stand-in for a minified AndroidX helper: the flags of PackageManager.getInstalledPackages on API 33+.
package unnamed;

import android.content.pm.PackageManager;

public final class PackageQueryFlags {
    public static PackageManager.PackageInfoFlags create() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
