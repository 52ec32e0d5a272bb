// Compose stand-in: BoxLayout, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class BoxLayout {
    /** boxMeasurePolicy: headless, nothing is measured. */
    public static MeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints, Object composer) {
        return new MeasurePolicy() {
        };
    }
}
