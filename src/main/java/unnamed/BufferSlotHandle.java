/*
 * Ties a value and its emit continuation to one index in a SharedBuffer's slot array. Disposing
 * the handle clears that slot under the buffer's lock, but only while the slot is still pending
 * and still holds this handle, and then asks the buffer to evict.
 */
package unnamed;

public final class BufferSlotHandle implements DisposeHandle {
    public final long index;
    public final Object value;
    public final EmitContinuation continuation;
    public final SharedBuffer buffer;

    public BufferSlotHandle(SharedBuffer sharedBuffer, long index, Object value, EmitContinuation continuation) {
        this.buffer = sharedBuffer;
        this.index = index;
        this.value = value;
        this.continuation = continuation;
    }

    @Override
    public final void dispose() {
        SharedBuffer sharedBuffer = this.buffer;
        synchronized (sharedBuffer) {
            // An index below the buffer's enqueued total means the slot has already moved on, so
            // there is nothing to clear.
            if (this.index < sharedBuffer.totalEnqueued()) {
                return;
            }
            Object[] slots = sharedBuffer.slots;
            // Masking with length - 1 maps the index into the array, which assumes a power-of-two
            // length. The check skips the clear if another entry has taken the slot.
            if (slots[((int) this.index) & (slots.length - 1)] != this) {
                return;
            }
            MultiFabricState.setSlot(slots, this.index, MultiFabricState.EMPTY);
            sharedBuffer.tryEvict();
        }
    }
}
