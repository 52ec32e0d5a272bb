// Compose stand-in: SharedHelpers, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class SharedHelpers {

    /** The collection's elements in a new array (kotlin's CollectionToArray). */
    public static Object[] toArrayOf(java.util.Collection<?> collection) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection);
    }

    /** The collection's elements in the given array, or a new one when it is too small. */
    public static Object[] toArrayInto(java.util.Collection<?> collection, Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection, array);
    }

    /** A box measured by the given measurer: a layout node with the modifier and that measure policy. */
    public static void measuredBox(Modifier modifier, Measurer measurer, boolean propagateMinConstraints, ComposeScope composer,
            int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.emit("Layout", modifier).measurePolicy = measurer;
        impl.endEmit();
    }

    /** LazyColumn, headless: a "List" node that composes every item the content gives. */
    public static void lazyColumn(Modifier modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
            Object flingBehavior, boolean reverseLayout, ResultCallback content, Object composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        // State, padding, arrangement, alignment, fling and reverseLayout are ignored here;
        // Compose's LazyColumn composes only items in view.
        impl.emit("List", modifier);
        for (int i = 0; i < scope.keys.size(); i++) {
            impl.startMovableGroup(-1, scope.keys.get(i));
            scope.contents.get(i).invoke(impl, 0);
            impl.endGroup();
        }
        impl.endEmit();
    }
}
