// Compose stand-in: the type the files name DensityScope.
package unnamed;

public interface DensityScope {
}
