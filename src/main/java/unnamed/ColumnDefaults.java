/*
 * Supplies a vertical ColumnMeasurePolicy with wrap sizing whose arrangement is always
 * ColorSchemeKeys.Start and whose horizontal alignment varies. ComposeDefaults.Start reuses one
 * policy built at class load; any other alignment gets a policy kept in the composer and rebuilt
 * when the alignment changes.
 */
package unnamed;

public abstract class ColumnDefaults {
    /**
     * Built once in the static block and returned for every call whose alignment equals
     * ComposeDefaults.Start, so those calls remember nothing.
     */
    public static final ColumnMeasurePolicy defaultColumnPolicy;

    static {
        Orientation orientation = Orientation.Vertical;
        Alignment verticalArrangement = ColorSchemeKeys.Start;
        ArrangementKey horizontalAlignment = ComposeDefaults.Start;
        ArrangementLambda crossAxisAlignment = new ArrangementLambda(horizontalAlignment);
        SizeMode sizeMode = SizeMode.Wrap;
        defaultColumnPolicy = new ColumnMeasurePolicy(orientation, null, verticalArrangement, 0.0F, sizeMode,
                crossAxisAlignment);
    }

    public static final MeasurePolicy rememberColumnPolicy(ArrangementKey horizontalAlignment, ComposeScope composer) {
        Alignment verticalArrangement = ColorSchemeKeys.Start;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startGroup(1089876336);
        MeasurePolicy policy;
        if (horizontalAlignment.equals(ComposeDefaults.Start)) {
            policy = ColumnDefaults.defaultColumnPolicy;
        } else {
            impl.startGroup(511388516);
            // The single | rather than || makes both changed calls run on every pass; a rebuild
            // happens when either value differs or nothing is remembered yet.
            boolean $dirty = impl.changed(verticalArrangement) | impl.changed(horizontalAlignment);
            Object remembered = impl.rememberedValue();
            if ($dirty || remembered == ComposerConstants.EMPTY) {
                Orientation orientation = Orientation.Vertical;
                ArrangementLambda crossAxisAlignment = new ArrangementLambda(horizontalAlignment);
                SizeMode sizeMode = SizeMode.Wrap;
                ColumnMeasurePolicy created = new ColumnMeasurePolicy(orientation, null, verticalArrangement, 0.0F,
                        sizeMode, crossAxisAlignment);
                impl.updateRememberedValue(created);
                remembered = created;
            }
            impl.endGroup(false);
            policy = (MeasurePolicy) remembered;
        }
        impl.endGroup(false);
        return policy;
    }
}
