/*
 * A TrafficStats whose three constructor values are all zero.
 */
package unnamed;

/** Fresh traffic stats: nothing counted yet. */
public final class EmptyTrafficStats extends TrafficStats {
    public EmptyTrafficStats() {
        super(0L, 0L, 0L);
    }
}
