// Stand-in for a minified kotlin.io helper: writes a string to a stream in a charset.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class FileWriteUtils {
    public static void write(OutputStream out, String text, Charset charset) throws IOException {
        out.write(text.getBytes(charset));
    }
}
