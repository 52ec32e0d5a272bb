// Compose stand-in: a snapshot state (MutableState<T>) under the name ValueHolder.
package unnamed;

public interface ValueHolder<T> {
    T getValue();

    void setValue(T value);
}
