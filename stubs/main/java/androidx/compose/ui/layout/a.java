// Compose stand-in: Modifier.layout (androidx.compose.ui.layout) under the minified name a. The element
// keeps its measure block (scope, measurable, constraints); the headless stand-in never measures.
package androidx.compose.ui.layout;

import unnamed.Modifier;
import unnamed.ModifierChain;
import unnamed.TriFunction;

public final class a {
    public static ModifierChain b(Modifier modifier, TriFunction measure) {
        return modifier.then(new LayoutElement(measure));
    }

    public static final class LayoutElement extends ModifierChain {
        public final TriFunction measure;

        public LayoutElement(TriFunction measure) {
            this.measure = measure;
        }
    }
}
