// Compose stand-in: foundation modifiers (background, clickable...) under the minified name a.
package androidx.compose.foundation;

import unnamed.ClickAction;
import unnamed.Modifier;
import unnamed.ModifierChain;

public final class a {

    /** background(color) */
    public static ModifierChain b(Modifier modifier, long color) {
        // The color is ignored here, while Compose's background paints it.
        return modifier.then(new ModifierChain());
    }

    /** clickable(onClick) */
    public static ModifierChain e(Modifier modifier, ClickAction onClick) {
        return modifier.then(new ModifierChain("onClick", onClick));
    }

    /** background(color, shape). */
    public static ModifierChain a(Modifier modifier, long color, Object shape) {
        return modifier.then(new ModifierChain());
    }
}
