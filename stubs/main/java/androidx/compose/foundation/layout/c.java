// Compose stand-in: layout modifiers (androidx.compose.foundation.layout) under the minified name c.
package androidx.compose.foundation.layout;

public final class c {
    /** padding(paddingValues). */
    public static unnamed.Modifier e(unnamed.Modifier modifier, Object padding) {
        return modifier.then(new unnamed.ModifierChain());
    }

    /** padding(all). */
    public static unnamed.Modifier f(unnamed.Modifier modifier, float all) {
        return modifier.then(new unnamed.ModifierChain());
    }

    /** padding(horizontal, vertical). */
    public static unnamed.Modifier g(unnamed.Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new unnamed.ModifierChain());
    }
}
