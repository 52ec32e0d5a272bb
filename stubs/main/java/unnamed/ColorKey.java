// Compose stand-in: ColorKey is an R8-merged class; each variant is one of the merged objects.
// Variant 0 is the composer's empty-slot marker. Variant 24 is the core's empty string iterator
// (no package names).
package unnamed;

public class ColorKey implements EmptySentinel, LayoutArrangement, io.nekohasekai.libbox.StringIterator {
    public final int variant;

    public ColorKey(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public String next() {
        throw new java.util.NoSuchElementException();
    }
}
