// Compose stand-in: the composer under the name ComposerCore, holding the fields the files read.
package unnamed;

public abstract class ComposerCore implements ComposeScope, CompositionWriter {
    /** True while the current position has nothing recorded yet (first composition there). */
    public boolean inserting = true;
    public int compositeKeyHash;
    public int compoundKeyHash;
    public int keyHash;

    public abstract Object createNode(Object factory);

    public abstract void useNode();

    public abstract void startNode();

    public abstract void startReplaceableGroup(int key);

    public abstract void endReplaceableGroup();

    public abstract CompositionLocals currentLocalMap();

    public abstract boolean isSkipping();

    public final void endReplaceableGroup(boolean unused) {
        endReplaceableGroup();
    }
}
