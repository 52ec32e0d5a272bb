// Stand-in for AndroidX core's IconCompat (minified): a resource icon.
package androidx.core.graphics.drawable;

public class IconCompat {
    public final String resPackage;
    public final int resId;

    public IconCompat(String resPackage, int resId) {
        this.resPackage = resPackage;
        this.resId = resId;
    }

    /** getResId(). */
    public int b() {
        // No type check here; AndroidX's getResId throws unless the icon is a resource.
        return this.resId;
    }
}
