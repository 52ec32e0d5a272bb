// Compose stand-in: one node property setter, usable under each setter name the files use.
package unnamed;

import java.util.function.BiConsumer;

public final class UiNodeSetter implements NodeUpdater, KeyHashSetter {
    private final BiConsumer<UiNode, Object> set;

    public UiNodeSetter(BiConsumer<UiNode, Object> set) {
        this.set = set;
    }

    @Override
    public Object invoke(Object node, Object value) {
        set.accept((UiNode) node, value);
        return kotlin.Unit.INSTANCE;
    }
}
