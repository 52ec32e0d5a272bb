// Compose stand-in: a snapshot state (MutableState) under the name FrameSource.
package unnamed;

public interface FrameSource {
    Object getValue();

    void setValue(Object value);
}
