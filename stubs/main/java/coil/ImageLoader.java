// Stand-in for coil's ImageLoader (coil is not served for plain JVM use). The headless stand-in draws
// nothing, so the loader only holds its context; AsyncImage shows the model it would load.
package coil;

import android.content.Context;

public final class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }
}
