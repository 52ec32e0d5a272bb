/*
 * Abstract ContextWrapper base that starts its subclasses with a null base context.
 */
package unnamed;

import android.content.ContextWrapper;

public abstract class BaseContextWrapper extends ContextWrapper {

    protected BaseContextWrapper() {
        super(null);
    }

    public static final Object EMPTY_TAG = null;
}
