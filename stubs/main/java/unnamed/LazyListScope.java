// Compose stand-in: the scope a LazyColumn's content fills (LazyListScope): each item's key and content.
package unnamed;

import java.util.ArrayList;

public final class LazyListScope {
    public final ArrayList<Object> keys = new ArrayList<>();
    public final ArrayList<kotlin.jvm.functions.Function2<Object, Object, ?>> contents = new ArrayList<>();

    /** item(key) { content }: content is a composable of composer and changed flags. */
    public void item(Object key, kotlin.jvm.functions.Function2<Object, Object, ?> content) {
        // Item content here gets no LazyItemScope, unlike Compose, where it runs with one as
        // receiver.
        keys.add(key);
        contents.add(content);
    }
}
