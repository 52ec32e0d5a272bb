/*
 * Draws the toggle's text in the page's primary color at 13 sp, medium weight, reading the
 * hide-system state on every call so the label follows it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The label of the split-tunnel page's system-apps toggle (an R8-merged lambda; variant 0): what a
 * click on it does with the system apps.
 */
public final class ToggleContentLambda implements Function2 {
    public final int variant;
    public final MutableLiveState hideSystem;

    public ToggleContentLambda(int variant, MutableLiveState hideSystem) {
        this.variant = variant;
        this.hideSystem = hideSystem;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The label names the opposite of the stored state: with true stored, the first text is
        // shown.
        String text = (Boolean) hideSystem.getValue() ? "Показать системные" : "Скрыть системные";
        TextComposable.text(text, null, Colors.textPrimary, Units.sp(13), FontWeights.medium, 0L, null, null, 0L, 0,
                false, 0, 0, null, (ComposeScope) composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
