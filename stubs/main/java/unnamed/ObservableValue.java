// Compose stand-in: a snapshot state (MutableState) under the name ObservableValue.
package unnamed;

public interface ObservableValue {
    Object getValue();

    void setValue(Object value);
}
