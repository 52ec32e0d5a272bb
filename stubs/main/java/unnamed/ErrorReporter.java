// Stand-in for a minified Kotlin/kotlinx helper class under the name the files call it by.
package unnamed;

public final class ErrorReporter {
    /** MutableStateFlow(value). */
    public static StateFlowImpl stateOf(Object value) {
        return new StateFlowImpl(value);
    }

    /** Equality that takes two nulls as equal (Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Settings.Secure.ANDROID_ID: the device id the server registers. */
    public static String deviceId(android.content.Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException(name). */
    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
