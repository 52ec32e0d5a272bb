// Stands in for the kotlinx.coroutines parts a shared flow's buffer names: a disposable handle
// (DisposableHandle, here DisposeHandle), the continuation of a suspended emitter, the buffer of slots
// (SharedBuffer) and the slot helpers with the empty-slot marker (MultiFabricState).
package unnamed

import kotlin.coroutines.Continuation

interface DisposeHandle : kotlinx.coroutines.DisposableHandle

interface EmitContinuation : Continuation<Any?>

/**
 * A ring of slots whose length is a power of two: the item at index i is in slots[i & (length - 1)].
 * Items before head were consumed; head + size is the next index to fill.
 */
open class SharedBuffer(capacity: Int) {
    @JvmField var slots: Array<Any?>? = arrayOfNulls(capacity)
    @JvmField var head = 0L
    @JvmField var size = 0

    /** The index of the oldest slot still held. */
    fun totalEnqueued() = head

    /** Drops the emptied slots at the tail. */
    fun tryEvict() {
        val ring = slots ?: return
        while (size > 0) {
            val last = ((head + size - 1).toInt()) and (ring.size - 1)
            if (ring[last] !== MultiFabricState.EMPTY) return
            ring[last] = null
            size--
        }
    }
}

object MultiFabricState {
    @JvmField val EMPTY = Any()

    @JvmStatic fun setSlot(slots: Array<Any?>, index: Long, value: Any?) {
        slots[index.toInt() and (slots.size - 1)] = value
    }
}
