// Compose stand-in: SharedHelpers, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class SharedHelpers {
    /** LazyColumn, headless: a "List" node that composes every item the content gives. */
    public static void lazyColumn(Modifier modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
            Object flingBehavior, boolean reverseLayout, ResultCallback content, Object composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        impl.emit("List", modifier);
        for (int i = 0; i < scope.keys.size(); i++) {
            impl.startMovableGroup(-1, scope.keys.get(i));
            scope.contents.get(i).invoke(impl, 0);
            impl.endGroup();
        }
        impl.endEmit();
    }
}
