// Compose stand-in: the composition-local map under the name LocalValueMap.
package unnamed;

public interface LocalValueMap {
}
