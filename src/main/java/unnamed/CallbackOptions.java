/*
 * Holds an optional ResultCallback and compares and hashes instances by that callback only. The
 * constructor stores null instead of the given callback whenever bit 0 of mask is set.
 */
package unnamed;

public final class CallbackOptions {
    public static final CallbackOptions EMPTY;
    public final ResultCallback callback;

    static {
        // 63 has bit 0 set, so EMPTY always holds a null callback.
        EMPTY = new CallbackOptions(null, 63);
    }

    public CallbackOptions(final ResultCallback callback, final int mask) {
        final int useDefault = mask & 0x1;
        ResultCallback value = callback;
        if (useDefault != 0) {
            value = null;
        }

        this.callback = value;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same instance is equal at once, and any object that isn't a CallbackOptions is
        // unequal.
        if (this != o) {
            if (o instanceof CallbackOptions) {
                final CallbackOptions other = (CallbackOptions) o;
                return Checks.areEqual(this.callback, other.callback);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final ResultCallback callback = this.callback;
        // 28629151 == 31^5
        return ((callback != null) ? callback.hashCode() : 0) * 28629151;
    }
}
