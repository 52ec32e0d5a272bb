// Compose stand-in: layout modifiers (androidx.compose.foundation.layout) under the minified name d.
package androidx.compose.foundation.layout;

import unnamed.Modifier;
import unnamed.ModifierChain;

/**
 * Only the width fraction is kept; height, size and width drop their dp, which Compose's size
 * elements keep.
 */
public final class d {
    // Sizes. Layout only, but for the width fraction, which the tree shows (a bar's filled part).
    public static final ModifierChain b = new ModifierChain();
    public static final FillElement c = new FillElement();

    /** fillMaxSize() */
    public static ModifierChain c() {
        return c;
    }

    /** fillMaxWidth(fraction) */
    public static ModifierChain d(Modifier modifier, float fraction) {
        return modifier.then(new ModifierChain("fraction", fraction));
    }

    /** fillMaxWidth() */
    public static ModifierChain e(Modifier modifier) {
        return modifier.then(new ModifierChain());
    }

    /** height(dp) */
    public static ModifierChain f(Modifier modifier, float height) {
        return modifier.then(new ModifierChain());
    }

    /** size(dp) */
    public static ModifierChain j(Modifier modifier, float size) {
        return modifier.then(new ModifierChain());
    }

    /** width(dp) */
    public static ModifierChain m(Modifier modifier, float width) {
        return modifier.then(new ModifierChain());
    }
}
