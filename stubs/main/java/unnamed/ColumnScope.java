// Compose stand-in: the scaffold content's padding (PaddingValues) under the name ColumnScope.
package unnamed;

public interface ColumnScope {
}
