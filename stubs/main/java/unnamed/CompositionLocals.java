// Compose stand-in: the composition-local map (PersistentCompositionLocalMap) and the locals that
// the host provides: context, activity and clipboard.
package unnamed;

import java.util.HashMap;

public final class CompositionLocals implements LocalValueMap, LocalMap, CompositionLocalMap {
    /**
     * Their defaults give null here, whereas Compose's LocalContext and LocalClipboardManager
     * throw when no provider is present.
     */
    public static final ThemeColors localContext = new ThemeColors(() -> null);
    public static final ThemeColors localActivity = new ThemeColors(() -> null);
    public static final ThemeColors localClipboard = new ThemeColors(() -> null);

    private final HashMap<Object, Object> values;

    public CompositionLocals(HashMap<Object, Object> values) {
        this.values = values;
    }

    /** A new map holding these values plus the given one. */
    public final CompositionLocals plus(Object key, Object value) {
        HashMap<Object, Object> copy = new HashMap<>(values);
        copy.put(key, value);
        return new CompositionLocals(copy);
    }

    public final Object get(Object key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return key instanceof CompositionLocalKey ? ((CompositionLocalKey) key).defaultValue.invoke() : null;
    }
}
