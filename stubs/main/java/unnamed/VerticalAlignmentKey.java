// Compose stand-in: the type the files name VerticalAlignmentKey (Alignment.Vertical).
package unnamed;

public interface VerticalAlignmentKey {
}
