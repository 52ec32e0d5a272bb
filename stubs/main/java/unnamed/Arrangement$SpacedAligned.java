// Compose stand-in: Arrangement.spacedBy(space), under the name the files use.
package unnamed;

public final class Arrangement$SpacedAligned implements LayoutArrangement {
    public final float space;

    public Arrangement$SpacedAligned(float space) {
        // Keeps only the space; Compose's SpacedAligned also holds rtlMirror and an alignment.
        this.space = space;
    }
}
