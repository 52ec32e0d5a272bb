package unnamed;

/** Fresh traffic stats: nothing counted yet. */
public final class oi1 extends TrafficStats {
    public oi1() {
        super(0L, 0L, 0L);
    }
}
