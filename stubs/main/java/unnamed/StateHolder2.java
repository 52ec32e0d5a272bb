// Compose stand-in: a snapshot state (MutableState) under the name StateHolder2.
package unnamed;

public interface StateHolder2 {
    Object getValue();
}
