// Compose stand-in: a node constructor (LayoutNode.Constructor).
package unnamed;

public interface NodeFactory extends Function0 {
}
