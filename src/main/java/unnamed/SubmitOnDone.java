/*
 * Wraps a SubmitClick built from the same states and fires it from the keyboard action only when
 * the code is complete.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The keyboard's done action: submits as the bind button does, when the button would be enabled. */
public final class SubmitOnDone implements ResultCallback {
    public final SubmitClick submit;

    public SubmitOnDone(Function2 stateHolder, ObservableValue codeState, ObservableValue messageState, ObservableValue successState) {
        this.submit = new SubmitClick(stateHolder, codeState, messageState, successState);
    }

    @Override
    public final Object invoke(Object keyboardScope) {
        // Exactly six characters; shorter or longer codes do nothing, and codeState must hold a
        // String or the cast fails.
        if (((String) submit.codeState.getValue()).length() == 6) {
            submit.invoke();
        }
        return Unit.INSTANCE;
    }
}
