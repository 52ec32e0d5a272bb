/*
 * Gives each SplitTunnelMode a fixed branch number keyed by ordinal, so the branches stay put if
 * the enum is reordered; a mode not listed here keeps the array's default of 0.
 */
package unnamed;

/** The branch of each split-tunnel mode in EntryFilterScreen: EXCLUDE 1, INCLUDE 2, ALL 3. */
public final class FilterModeMappings {
    public static final int[] modeIndex = new int[SplitTunnelMode.values().length];

    static {
        modeIndex[SplitTunnelMode.EXCLUDE.ordinal()] = 1;
        modeIndex[SplitTunnelMode.INCLUDE.ordinal()] = 2;
        modeIndex[SplitTunnelMode.ALL.ordinal()] = 3;
    }
}
