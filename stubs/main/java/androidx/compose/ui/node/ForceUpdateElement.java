// Compose stand-in: a modifier element that wraps another (a) and is always updated, never kept.
package androidx.compose.ui.node;

import unnamed.ModifierElement;

public final class ForceUpdateElement implements ModifierElement {
    public final ModifierElement a;

    public ForceUpdateElement(ModifierElement a) {
        this.a = a;
    }
}
