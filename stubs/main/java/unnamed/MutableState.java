// Compose stand-in: a snapshot state (MutableState).
package unnamed;

public interface MutableState {
    Object getValue();
}
