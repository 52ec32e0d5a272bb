// Stand-in for a minified kotlinx/AndroidX helper class under the name the files call it by.
package unnamed;

public final class StateFactory {
    /** Job(): the parent of a service's coroutines. */
    public static ServiceJob newJob() {
        return new ServiceJob(null);
    }

    /** mutableStateOf(value, policy): the stand-in's state compares values structurally. */
    public static MutableLiveState mutableStateOf(Object value, ComposeDefaults policy) {
        return new MutableLiveState(value);
    }
}
