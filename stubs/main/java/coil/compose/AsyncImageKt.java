// Stand-in for coil-compose's AsyncImage: an "Image" node showing the model (a drawable id, a URL...)
// and its description.
package coil.compose;

import coil.ImageLoader;
import unnamed.ComposeScope;
import unnamed.ComposerImpl;
import unnamed.Modifier;

public final class AsyncImageKt {
    public static void AsyncImage_QgsmV_s(Object model, String contentDescription, ImageLoader imageLoader,
            Modifier modifier, Object placeholder, Object error, Object fallback, Object contentScale, float alpha,
            Object colorFilter, int filterQuality, boolean clipToBounds, Object modelEqualityDelegate,
            ComposeScope composer, int changed, int changed1, int defaults) {
        // Loads nothing and ignores the loader, placeholders, scale and alpha; coil fetches and
        // draws the model.
        ComposerImpl impl = (ComposerImpl) composer;
        impl.emit("Image", modifier, "image", model, "description", contentDescription);
        impl.endEmit();
    }
}
