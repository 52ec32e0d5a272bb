// Compose stand-in: the empty Modifier (Modifier.Companion).
package unnamed;

public final class ModifierCompanion {
    public static final ModifierChain INSTANCE = ColumnScopeKey.INSTANCE;
}
