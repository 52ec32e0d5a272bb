/*
 * Immutable holder for one app's package name, label, icon and system flag; it defines no equals,
 * so two instances with equal fields are still different objects.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the split-tunnel page lists it: package name, label, icon (null when it could
 * not be loaded) and whether it is a system app that was never updated.
 */
public final class InstalledApp {
    public final String packageName;
    public final String label;
    public final Drawable icon;
    public final boolean isSystem;

    public InstalledApp(String packageName, String label, Drawable icon, boolean isSystem) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.isSystem = isSystem;
    }
}
