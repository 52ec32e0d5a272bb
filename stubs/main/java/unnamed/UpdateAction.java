// Compose stand-in: a node property setter under the name UpdateAction (the supertype of NodeSetter).
package unnamed;

public interface UpdateAction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
