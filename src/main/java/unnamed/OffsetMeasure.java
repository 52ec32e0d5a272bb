/*
 * Measures its one child under the incoming constraints and reports the child's own size. It then
 * places the child raised by offset, converted from dp to pixels with the scope's density.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The logo's layout: measured as its constraints allow and lifted by the mole's offset (dp), so that
 * it stays above the mole on any screen height.
 */
public final class OffsetMeasure implements Function3 {
    public final float offset;

    public OffsetMeasure(float offset) {
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scope, Object measurable, Object constraints) {
        MeasureScope measureScope = (MeasureScope) scope;
        Placeable placeable = ((Measurable) measurable).measureWith((Long) constraints);
        // Example: offset 24 at density 2.75 rounds to 66 px, so the child is placed at y = -66.
        int lift = Math.round(this.offset * measureScope.getDensity());
        // The layout keeps the child's measured size, so the lift moves only where the child
        // draws, not the space it takes.
        return measureScope.layout(placeable.width, placeable.height, EmptyLineMap.INSTANCE, placementScope -> {
            ((PlacementScope) placementScope).place(placeable, 0, -lift);
            return Unit.INSTANCE;
        });
    }
}
