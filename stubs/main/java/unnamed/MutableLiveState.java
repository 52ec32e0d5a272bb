// Compose stand-in: the snapshot state object (SnapshotMutableStateImpl). A write of a new value
// recomposes the compositions that show it (the stand-in recomposes every live one).
package unnamed;

import java.util.Objects;

@SuppressWarnings("rawtypes")
public class MutableLiveState implements ValueHolder, FrameSource, MutableValue, ObservableValue, IntState, IntFrameSource, MutableState {
    private volatile Object value;

    public MutableLiveState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        // Reads are not recorded, unlike Compose, where a read in composition subscribes the
        // reading scope.
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            ComposeHostView.scheduleRecompose();
        }
    }

    @Override
    public int getIntValue() {
        return (Integer) value;
    }

    public void setIntValue(int value) {
        setValue(value);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }

    /** A write under the name the files call (state.update(value)). */
    public void update(Object value) {
        setValue(value);
    }
}
