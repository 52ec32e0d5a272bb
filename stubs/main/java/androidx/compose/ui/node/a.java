// Compose stand-in: layout-node statics under the minified name a. L orders layout nodes as the
// depth-sorted set does: shallower first, then by identity.
package androidx.compose.ui.node;

import java.util.Comparator;

public final class a {
    public static final Comparator<Object> L = Comparator.<Object>comparingInt(a::depth).thenComparingInt(System::identityHashCode);

    private static int depth(Object node) {
        int depth = 0;
        for (unnamed.UiNode n = (unnamed.UiNode) node; n.parent != null; n = n.parent) {
            depth++;
        }
        return depth;
    }
}
