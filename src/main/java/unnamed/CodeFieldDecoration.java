/*
 * Draws the current code as a row of six text cells, one per position, reading codeState each time
 * it is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The code field's look: six cells, each showing its digit of the code or nothing yet. Only variant 1 is created. */
public final class CodeFieldDecoration implements Function3 {
    public final ObservableValue codeState;
    public final int variant;

    public CodeFieldDecoration(ObservableValue codeState, int variant) {
        this.codeState = codeState;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object innerTextField, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        String code = (String) codeState.getValue();
        impl.emit("Row", null);
        for (int i = 0; i < 6; i++) {
            // Positions past the end of the code get an empty string: for "42", cells 0 and 1 show
            // 4 and 2 and cells 2 to 5 stay empty. A code longer than six characters would show
            // only its first six.
            String digit = i < code.length() ? String.valueOf(code.charAt(i)) : "";
            TextComposable.text(digit, null, AppColors.title, Units.sp(22), FontWeights.heavy, 0L, null, new TextAlignValue(3), 0L, 0, false, 1, 0, null, impl, 0, 0, 0);
        }
        impl.endEmit();
        return Unit.INSTANCE;
    }
}
