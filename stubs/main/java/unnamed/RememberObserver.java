// Compose stand-in: a remembered value told when it enters and leaves the composition
// (RememberObserver); effects are built on it.
package unnamed;

/**
 * Lacks onAbandoned, which Compose's RememberObserver also declares.
 */
public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
