// Stand-in for a minified Kotlin/kotlinx helper class under the name the files call it by.
package unnamed;

public final class ErrorReporter {
    /** MutableStateFlow(value). */
    public static LocalVpnServiceLog stateOf(Object value) {
        return new LocalVpnServiceLog(value);
    }
}
