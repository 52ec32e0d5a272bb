// Stand-in for a minified kotlinx/AndroidX helper class under the name the files call it by.
package unnamed;

public final class StateFactory {
    /** mutableStateOf(value, policy): the stand-in's state compares values structurally. */
    public static MutableLiveState mutableStateOf(Object value, ComposeDefaults policy) {
        // The policy is ignored, so referential or never-equal policies act as structural here,
        // unlike Compose.
        return new MutableLiveState(value);
    }

    /** Updater.set: the node's property is set on every pass (the stand-in rebuilds its tree each pass). */
    public static void apply(Object composer, Object setter, Object value) {
        ((ComposerImpl) composer).apply(value, setter);
    }

    /** ViewTreeSavedStateRegistryOwner.get(view): the owner set on the view or its nearest parent. */
    public static Object findSavedStateRegistryOwner(android.view.View view) {
        return ViewTreeFinder.firstOrNull(ViewTreeFinder.mapNotNull(ViewTreeFinder.generate(view, ViewTreeKeys.parentStep),
                (android.view.View v) -> v.getTag(com.alvolor.app.R.id.view_tree_saved_state_registry_owner)));
    }

    /** mutableStateOf(value, policy) under the name AnimationState calls. */
    public static MutableLiveState create(Object value, ComposeDefaults policy) {
        return mutableStateOf(value, policy);
    }
}
