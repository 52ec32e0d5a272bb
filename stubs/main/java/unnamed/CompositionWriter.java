// Compose stand-in: the composer under the name CompositionWriter (slot writes and groups).
package unnamed;

public interface CompositionWriter {
    boolean recordBoolean(boolean value);

    boolean recordInt(int value);

    void startGroup(int key);

    Object readSlot();

    void applyUpdate(int value, Object setter);
}
