// Stand-in for kotlin.text's startsWith under a minified name; hands on to it.
package unnamed;

public final class StringMatching {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
