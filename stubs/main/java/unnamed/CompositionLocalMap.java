// Compose stand-in: the composition-local map under the name CompositionLocalMap.
package unnamed;

public interface CompositionLocalMap {
}
