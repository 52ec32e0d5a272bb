// Compose stand-in: the composition-local map under the name LocalMap.
package unnamed;

public interface LocalMap {
}
