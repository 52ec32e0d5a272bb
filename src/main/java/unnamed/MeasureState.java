/*
 * Supplies density and font scale from the current source holder's scope, and builds result lists
 * while keeping the most recent one in lastResult.
 */
package unnamed;

public final class MeasureState implements DensityScope {
    public StateHolder source;
    public NetworkInterfaceList lastResult;

    public MeasureState() {
        // Begins with DefaultState.INSTANCE, so getDensity and getFontScale have a scope to read
        // even before anything assigns a different holder to source.
        this.source = DefaultState.INSTANCE;
    }

    @Override
    public final float getDensity() {
        return this.source.getScope().getDensity();
    }

    public final NetworkInterfaceList createResult(ResultCallback result) {
        NetworkInterfaceList networkInterfaceList = new NetworkInterfaceList(12, false);
        networkInterfaceList.result = result;
        // Each call replaces the previous lastResult, so only the latest list stays reachable
        // here.
        this.lastResult = networkInterfaceList;
        return networkInterfaceList;
    }

    @Override
    public final float getFontScale() {
        return this.source.getScope().getFontScale();
    }
}
