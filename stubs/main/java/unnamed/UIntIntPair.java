// Compose stand-in: UIntIntPair, an R8-merged holder of Compose statics the files call under this name.
package unnamed;

public final class UIntIntPair {
    /** border(width, color, shape): layout only. */
    public static Modifier border(Modifier modifier, float width, long color, ShapeKeys shape) {
        return modifier.then(new ModifierChain());
    }
}
