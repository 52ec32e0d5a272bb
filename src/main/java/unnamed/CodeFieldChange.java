/*
 * Acts as the code field's change callback and writes straight into two observable values. A
 * refused edit touches neither value and still returns Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * The code field's rule: the code holds digits only, at most six; any other input is refused and
 * the field keeps its value. An accepted edit clears the last message.
 */
public final class CodeFieldChange implements ResultCallback {
    public final ObservableValue codeState;
    public final ObservableValue messageState;

    public CodeFieldChange(ObservableValue codeState, ObservableValue messageState) {
        this.codeState = codeState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        // Character.isDigit accepts any Unicode digit, not just ASCII, and an empty string passes,
        // so clearing the field is allowed; for example "12a" is refused while "" is stored.
        if (text.length() <= 6 && text.chars().allMatch(Character::isDigit)) {
            codeState.setValue(text);
            messageState.setValue("");
        }
        return Unit.INSTANCE;
    }
}
