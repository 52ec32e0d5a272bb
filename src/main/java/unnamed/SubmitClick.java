/*
 * Bridges the bind button to an asynchronous action: the no-argument invoke sends the current
 * code, and the action later reports back through the two-argument invoke, which fills the success
 * and message states the page reads.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The bind button's action: hands the code to the link action, which answers through this
 * object's two-argument invoke with the success flag and the message to show.
 */
public final class SubmitClick implements ClickAction, Function2<Object, Object, Object> {
    public final Function2 stateHolder;
    public final ObservableValue codeState;
    public final ObservableValue messageState;
    public final ObservableValue successState;

    public SubmitClick(Function2 stateHolder, ObservableValue codeState, ObservableValue messageState, ObservableValue successState) {
        this.stateHolder = stateHolder;
        this.codeState = codeState;
        this.messageState = messageState;
        this.successState = successState;
    }

    @Override
    public final Object invoke() {
        // Passing this as the second argument makes the object its own result callback.
        stateHolder.invoke(codeState.getValue(), this);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object success, Object message) {
        // Success is set before message, so both are stored by the time the callback returns.
        successState.setValue(success);
        messageState.setValue(message);
        return Unit.INSTANCE;
    }
}
