/*
 * Holds a Node that by default serves as the callback; invokeCallback passes this holder to it and
 * does nothing while no node is set.
 */
package unnamed;

public abstract class CallbackHolder {
    public Node node;

    public ResultCallback getCallback() {
        return this.node;
    }

    public final void invokeCallback() {
        ResultCallback resultCallback = this.getCallback();
        if (resultCallback != null) {
            resultCallback.invoke(this);
        }
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public abstract void handleEvent(HandlerEvent event);
}
