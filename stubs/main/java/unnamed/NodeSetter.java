// Compose stand-in: a node property setter (ComposeUiNode.Set...), called with the node and value.
package unnamed;

public interface NodeSetter extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
