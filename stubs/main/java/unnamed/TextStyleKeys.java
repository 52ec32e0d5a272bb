// Compose stand-in: the type the files name TextStyleKeys.
package unnamed;

public interface TextStyleKeys {
}
