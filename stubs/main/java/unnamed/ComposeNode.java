// Compose stand-in: the layout node's companion (ComposeUiNode.Companion); its factory and setters are
// UiNode.FACTORY and UiNode.SET_*.
package unnamed;

public final class ComposeNode {
    public static final ComposeNode Companion = new ComposeNode();
}
