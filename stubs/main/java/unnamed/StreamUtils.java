// Stand-in for kotlin.io's closeFinally under a minified name; hands on to it.
package unnamed;

import java.io.Closeable;

public final class StreamUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
