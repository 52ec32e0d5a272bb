// Compose stand-in: a node of the emitted UI tree (LayoutNode). The stand-in measures and draws
// nothing; it keeps what is emitted (type, properties, modifier, children) and lets a caller print
// the tree, find a node by its text or description, click it and type into it.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UiNode {
    public String type;
    public UiNode parent;
    public final ArrayList<UiNode> children = new ArrayList<>();
    public final LinkedHashMap<String, Object> props = new LinkedHashMap<>();
    public Object modifier;
    public Object measurePolicy;
    public Object localMap;
    public int compositeKeyHash;

    public static final NodeFactory FACTORY = () -> new UiNode("Layout");
    public static final UiNodeSetter SET_MODIFIER = new UiNodeSetter((node, value) -> node.modifier = value);
    public static final UiNodeSetter SET_MEASURE_POLICY = new UiNodeSetter((node, value) -> node.measurePolicy = value);
    public static final UiNodeSetter SET_LOCAL_MAP = new UiNodeSetter((node, value) -> node.localMap = value);
    public static final UiNodeSetter SET_KEY_HASH = new UiNodeSetter((node, value) -> node.compositeKeyHash = (Integer) value);

    public UiNode(String type) {
        this.type = type;
    }

    /** Own properties merged over those the modifier's elements give. */
    public final Map<String, Object> allProps() {
        LinkedHashMap<String, Object> all = new LinkedHashMap<>();
        if (modifier instanceof Modifier) {
            ((Modifier) modifier).collect(all);
        }
        all.putAll(props);
        return all;
    }

    public final Object get(String key) {
        return allProps().get(key);
    }

    public final String text() {
        Object text = get("text");
        return text == null ? null : text.toString();
    }

    public final boolean enabled() {
        return !Boolean.FALSE.equals(get("enabled"));
    }

    /** This node and all below it, depth first. */
    public final List<UiNode> all() {
        ArrayList<UiNode> out = new ArrayList<>();
        out.add(this);
        for (UiNode child : children) {
            out.addAll(child.all());
        }
        return out;
    }

    /** Every node whose text or description contains the given text. */
    public final List<UiNode> findAll(String text) {
        ArrayList<UiNode> out = new ArrayList<>();
        for (UiNode node : all()) {
            Object own = node.get("text");
            Object description = node.get("description");
            if ((own != null && own.toString().contains(text)) || (description != null && description.toString().contains(text))) {
                out.add(node);
            }
        }
        return out;
    }

    public final UiNode find(String text) {
        List<UiNode> found = findAll(text);
        if (found.isEmpty()) {
            throw new AssertionError("No node shows \"" + text + "\" in:\n" + print());
        }
        return found.get(0);
    }

    /** The nearest node, this one or above, that holds the given property. */
    public final UiNode holder(String key) {
        for (UiNode node = this; node != null; node = node.parent) {
            if (node.get(key) != null) {
                return node;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable node, this one or above, when it is enabled. */
    public final void click() {
        UiNode target = holder("onClick");
        if (target == null) {
            throw new AssertionError("Nothing clickable at " + type + " " + allProps());
        }
        if (!target.enabled()) {
            throw new IllegalStateException("Disabled: " + target.allProps());
        }
        ((kotlin.jvm.functions.Function0<?>) target.get("onClick")).invoke();
        ComposeHostView.recomposeNow();
    }

    /** Types into the nearest text field: the field's change callback gets the new text. */
    @SuppressWarnings("unchecked")
    public final void type(String text) {
        UiNode target = holder("onValueChange");
        if (target == null) {
            throw new AssertionError("No text field at " + type + " " + allProps());
        }
        ((kotlin.jvm.functions.Function1<Object, ?>) target.get("onValueChange")).invoke(text);
        ComposeHostView.recomposeNow();
    }

    public final String print() {
        StringBuilder out = new StringBuilder();
        print(out, 0);
        return out.toString();
    }

    private void print(StringBuilder out, int depth) {
        Map<String, Object> shown = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : allProps().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof kotlin.Function) {
                value = "<action>";
            }
            shown.put(entry.getKey(), value);
        }
        boolean plainLayout = "Layout".equals(type) && shown.isEmpty();
        if (!plainLayout) {
            out.append("  ".repeat(depth)).append(type);
            for (Map.Entry<String, Object> entry : shown.entrySet()) {
                out.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
            }
            out.append('\n');
        }
        for (UiNode child : children) {
            child.print(out, plainLayout ? depth : depth + 1);
        }
    }
}
