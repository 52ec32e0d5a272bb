// Compose stand-in: ColorKey is an R8-merged class; each variant is one of the merged objects.
// Variant 0 is the composer's empty-slot marker.
package unnamed;

public class ColorKey implements EmptySentinel, LayoutArrangement {
    public final int variant;

    public ColorKey(int variant) {
        this.variant = variant;
    }
}
