// Stand-in for a minified kotlinx/AndroidX helper class under the name the files call it by.
package unnamed;

public final class StateFactory {
    /** Job(): the parent of a service's coroutines. */
    public static ServiceJob newJob() {
        return new ServiceJob(null);
    }

    /** Updater.set: the node's property is set on every pass (the stand-in rebuilds its tree each pass). */
    public static void update(Object composer, Object setter, Object value) {
        ((ComposerImpl) composer).apply(value, setter);
    }
}
