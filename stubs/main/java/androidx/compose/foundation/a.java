// Compose stand-in: foundation modifiers (background, clickable...) under the minified name a.
package androidx.compose.foundation;

public final class a {
    /** background(color, shape). */
    public static unnamed.Modifier a(unnamed.Modifier modifier, long color, Object shape) {
        return modifier.then(new unnamed.ModifierChain());
    }

    /** clickable(onClick). */
    public static unnamed.Modifier e(unnamed.Modifier modifier, Object onClick) {
        return modifier.then(new unnamed.ModifierChain("onClick", onClick));
    }
}
