// Compose stand-in: a layout node with its index among its siblings, as the node comparators sort them.
package unnamed;

public final class NodeInfo {
    public final UiNode node;
    public final int index;

    public NodeInfo(UiNode node, int index) {
        this.node = node;
        this.index = index;
    }
}
