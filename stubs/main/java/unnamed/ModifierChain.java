// Compose stand-in: a modifier chain (CombinedModifier) or, with no parts, one element. An element
// holds the node properties it gives; layout-only elements hold none.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModifierChain implements ElementModifier, ColumnScopeKey {
    /** The elements of a chain; null for an element. */
    public final List<Modifier> parts;
    public final LinkedHashMap<String, Object> props = new LinkedHashMap<>();

    public ModifierChain(List<Modifier> parts) {
        this.parts = parts;
    }

    /** An element with the given properties, as key, value pairs. */
    public ModifierChain(Object... keyValues) {
        this.parts = null;
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            props.put((String) keyValues[i], keyValues[i + 1]);
        }
    }

    @Override
    public ModifierChain then(Modifier other) {
        ArrayList<Modifier> all = new ArrayList<>();
        for (Modifier m : new Modifier[] {this, other}) {
            if (m instanceof ModifierChain && ((ModifierChain) m).parts != null) {
                all.addAll(((ModifierChain) m).parts);
            } else if (m != null) {
                all.add(m);
            }
        }
        // A new flat chain is always made, even when one side is the empty modifier, unlike
        // Compose, which then returns the other side unchanged.
        return new ModifierChain(all);
    }

    @Override
    public void collect(Map<String, Object> into) {
        if (parts == null) {
            into.putAll(props);
        } else {
            for (Modifier part : parts) {
                part.collect(into);
            }
        }
    }
}
