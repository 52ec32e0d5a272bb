// Stand-in for a minified Kotlin/Compose helper that throws on a failed precondition.
package unnamed;

public final class CoreFailureHandler {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
