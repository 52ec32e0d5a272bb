// Compose stand-in: ColorSchemeKeys, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class ColorSchemeKeys {

    // Row arrangements (Arrangement.SpaceBetween, Start, Center): variants of the merged ColorKey.
    public static final ColorKey spaceBetween = new ColorKey(1);
    public static final ColorKey start = new ColorKey(2);
    public static final ColorKey center = new ColorKey(3);

    // Column arrangement (Arrangement.Top).
    public static final Alignment Start = ArrangementTop.INSTANCE;

    /** Whether both are of the same class (areEqual of their classes). */
    public static boolean sameType(Object first, Object second) {
        return first.getClass() == second.getClass();
    }

    /** tween(durationMillis, delayMillis, easing); the int is the mask of parameters left at their defaults. */
    public static FiniteAnimationSpec tween(int durationMillis, int defaults, Object easing) {
        // Delay and easing are dropped; Compose's tween waits delayMillis and applies the easing,
        // FastOutSlowIn by default.
        return new FiniteAnimationSpec(durationMillis);
    }
}
