/*
 * Two-argument function object that runs one of three actions picked by variant, using the two
 * stored objects and the boolean flag captured at construction. Each constructor fixes variant, so
 * one instance always runs the same branch of invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FlagLambda extends Lambda implements Function2 {
    // 0: measured content, 1: value update in a coroutine, 2: toggle content
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Sets variant 0, so invoke passes first and second on to SharedHelpers.measuredBox.
     */
    public FlagLambda(final Modifier first, final Measurer second, final boolean flag, final int changed) {
        super(2);
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Sets variant 1: first must be the CoroutineHost that launches the update and second the
     * ValueTarget it writes.
     */
    public FlagLambda(final boolean flag, final CoroutineHost first, final ValueTarget second) {
        super(2);
        this.variant = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets variant 2, so invoke hands flag, model and colors to IntUtils.toggleContent.
     */
    public FlagLambda(final boolean flag, final ToggleModel first, final ToggleColors second, final int changed) {
        super(2);
        this.variant = 2;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        final int variant = this.variant;
        final Unit unit = Unit.INSTANCE;
        final Object second = this.second;
        final Object first = this.first;
        final boolean flag = this.flag;
        switch (variant) {
            case 0: {
                // Only arg1 is used here, as the composer scope.
                final ComposeScope composeScope = (ComposeScope)arg1;
                SharedHelpers.measuredBox((Modifier)first, (Measurer)second, flag, composeScope, IntUtils.changedFlags(1));
                return unit;
            }
            case 1: {
                final float floatValue = ((Number)arg1).floatValue();
                final float floatValue2 = ((Number)arg2).floatValue();
                float value;
                // flag chooses which argument becomes the target value: true takes arg2 and false
                // takes arg1, so flag true with (0.2, 0.9) launches an update to 0.9.
                if (flag) {
                    value = floatValue2;
                }
                else {
                    value = floatValue;
                }
                Coroutines.launch((CoroutineHost)first, null, null, new TargetUpdate((ValueTarget)second, value, null, 0), 3);
                // Unlike the other branches, this one returns Boolean.TRUE instead of Unit.
                return Boolean.TRUE;
            }
            // Any variant other than 0 or 1 lands here, though only the third constructor sets
            // such a value.
            default: {
                final ComposeScope composeScope2 = (ComposeScope)arg1;
                IntUtils.toggleContent(flag, (ToggleModel)first, (ToggleColors)second, composeScope2, IntUtils.changedFlags(519));
                return unit;
            }
        }
    }
}
