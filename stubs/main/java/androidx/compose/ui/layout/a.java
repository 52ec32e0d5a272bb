// Compose stand-in: Modifier.layout (androidx.compose.ui.layout) under the minified name a. The element
// keeps its measure block (scope, measurable, constraints); the headless stand-in never measures.
package androidx.compose.ui.layout;

import kotlin.jvm.functions.Function3;
import unnamed.Modifier;
import unnamed.ModifierChain;

public final class a {
    public static ModifierChain b(Modifier modifier, Function3 measure) {
        return modifier.then(new LayoutElement(measure));
    }

    public static final class LayoutElement extends ModifierChain {
        public final Function3 measure;

        public LayoutElement(Function3 measure) {
            this.measure = measure;
        }
    }
}
