// Compose stand-in: Modifier. A modifier is a ModifierChain of elements; each element may carry
// node properties (a click action, a description...) that the node tree shows and acts on.
package unnamed;

import java.util.Map;

public interface Modifier {
    ModifierChain then(Modifier other);

    void collect(Map<String, Object> into);
}
