// Compose stand-in: layout modifiers (androidx.compose.foundation.layout) under the minified name d.
package androidx.compose.foundation.layout;

public final class d {
    /** fillMaxSize(). */
    public static final FillElement c = new FillElement();

    /** fillMaxWidth(fraction). */
    public static unnamed.Modifier d(unnamed.Modifier modifier, float fraction) {
        return modifier.then(new unnamed.ModifierChain());
    }

    /** size(size). */
    public static unnamed.Modifier j(unnamed.Modifier modifier, float size) {
        return modifier.then(new unnamed.ModifierChain());
    }
}
