// Compose stand-in: the empty Modifier (Modifier.Companion) under the name ColumnScopeKey.
package unnamed;

public interface ColumnScopeKey extends Modifier {
    ModifierChain INSTANCE = new ModifierChain(new java.util.ArrayList<>());
    ModifierChain instance = INSTANCE;
}
