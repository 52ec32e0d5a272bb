// Stand-in for kotlin.text.Charsets under its minified name; hands on to it.
package unnamed;

import java.nio.charset.Charset;

public final class ag {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
