// Compose stand-in: an int snapshot state (MutableIntState) under the name IntState.
package unnamed;

public interface IntState {
    int getIntValue();
}
