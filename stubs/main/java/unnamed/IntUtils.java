// Compose stand-in: IntUtils, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class IntUtils {

    /**
     * The changed flags a restarted composable gets (updateChangedFlags). The stand-in never skips,
     * so the flags pass through unchanged.
     */
    public static int updateChangedFlags(int flags) {
        return flags;
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int adjustFlags(int flags) {
        return updateChangedFlags(flags);
    }
}
