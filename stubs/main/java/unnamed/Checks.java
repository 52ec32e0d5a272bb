// Compose stand-in: Checks, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class Checks {

    /** Equality that takes two nulls as equal (Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
