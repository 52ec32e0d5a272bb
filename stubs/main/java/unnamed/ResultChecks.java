// Stand-in for kotlin's Result.throwOnFailure under the name the files call it by; hands on to the stdlib.
package unnamed;

public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
