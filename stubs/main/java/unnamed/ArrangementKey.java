// Compose stand-in: the type the files name ArrangementKey.
package unnamed;

public interface ArrangementKey {
}
