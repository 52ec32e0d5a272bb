// Compose stand-in: BoxLayout, a holder of the stand-in's statics that the files call under this name.
package unnamed;

public final class BoxLayout {

    /**
     * A box's measure policy (rememberBoxMeasurePolicy): each child measured with the box's
     * constraints, the box as large as its largest child. Alignment only moves children, and the
     * headless stand-in places nothing.
     */
    public static MeasurePolicy boxMeasurePolicy(AlignmentKeys alignment, boolean propagateMinConstraints, ComposeScope composer) {
        // Alignment and propagateMinConstraints are ignored; in Compose the flag hands the box's
        // minimum constraints on to its children.
        return stack(composer);
    }

    /** The remembered stack policy of this place. */
    static MeasurePolicy stack(ComposeScope composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(56522820);
        Object policy = impl.rememberedValue();
        if (policy == ComposerConstants.EMPTY) {
            policy = new StackMeasurePolicy(new Holder(new MutableLiveState(new IntSize(0L))));
            impl.updateRememberedValue(policy);
        }
        impl.endReplaceableGroup();
        return (MeasurePolicy) policy;
    }

    /** A box with no content. */
    public static void box(Modifier modifier, ComposeScope composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.emit("Box", modifier);
        impl.endEmit();
    }
}
