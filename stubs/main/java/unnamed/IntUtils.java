// Compose stand-in: IntUtils, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class IntUtils {
    public static VectorImage moreVertIcon;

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

    /** The content of a toggle: a "Switch" node showing whether it is on. */
    public static void toggleContent(boolean checked, ToggleModel model, ToggleColors colors, ComposeScope composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Model and colors are dropped and the node records only checked, whereas Material's
        // Switch draws its track and thumb with its colors.
        impl.emit("Switch", null, "checked", checked);
        impl.endEmit();
    }
}
