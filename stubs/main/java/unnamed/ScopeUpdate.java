// Compose stand-in: the restart scope returned by endRestartGroup (ScopeUpdateScope). The stand-in
// recomposes from the root, so the block is kept but not needed to restart.
package unnamed;

public final class ScopeUpdate {
    public Object block;

    public final void updateScope(Object block) {
        this.block = block;
    }
}
