// Compose stand-in: an int snapshot state (MutableIntState) under the name IntFrameSource.
package unnamed;

public interface IntFrameSource {
    int getIntValue();
}
