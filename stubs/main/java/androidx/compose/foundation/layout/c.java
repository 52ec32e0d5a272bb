// Compose stand-in: layout modifiers (androidx.compose.foundation.layout) under the minified name c.
package androidx.compose.foundation.layout;

import unnamed.Modifier;
import unnamed.ModifierChain;

/**
 * Every method drops its dp values and adds an empty element, whereas Compose's offset and padding
 * elements keep them.
 */
public final class c {

    // Offset and padding (the int is the mask of parameters left at their defaults). Layout only.
    public static ModifierChain d(Modifier modifier, float x, float y, int defaults) {
        return modifier.then(new ModifierChain());
    }

    public static ModifierChain g(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new ModifierChain());
    }

    public static ModifierChain h(Modifier modifier, float horizontal, float vertical, int defaults) {
        return modifier.then(new ModifierChain());
    }

    public static ModifierChain i(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then(new ModifierChain());
    }

    /** padding(paddingValues). */
    public static ModifierChain e(Modifier modifier, Object padding) {
        return modifier.then(new ModifierChain());
    }

    /** padding(all). */
    public static ModifierChain f(Modifier modifier, float all) {
        return modifier.then(new ModifierChain());
    }
}
