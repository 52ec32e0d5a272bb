// Compose stand-in: the type the files name ShapeKeys.
package unnamed;

public interface ShapeKeys {
}
