// Compose stand-in: an alignment or arrangement (BiasAlignment), under each alignment type the files name.
package unnamed;

public final class Alignment implements ArrangementKey, AlignmentKeys, VerticalAlignmentKey {
    public final float horizontalBias;
    public final float verticalBias;

    public Alignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
