/*
 * Forwards input to a delegate and reports each gesture to an optional channel as snapshots. begin
 * sends a new Snapshot, keeps it as pending and runs animateAction. end and cancel send a closing
 * command for the pending snapshot, clear it and run snapAction, while cancelPending closes it
 * without suspending or snapping. With a null channel, snapshots are still tracked but never sent.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScrollingNode(
    state: ScrollState,
    var layoutState: LayoutState,
    orientation: Orientation,
    var reverseLayout: Boolean,
    var channel: EventChannel?,
    var flingSpec: FlingSpec,
    var animateAction: suspend CoroutineScope.(Timeout) -> Unit,
    var snapAction: suspend CoroutineScope.(Interval) -> Unit,
) : NodeBase(), Measurable, Scrollable {

    var attached = false
    var pending: Snapshot? = null
    val listenerV = ListenerV(this, 0)
    val listenerO = ListenerO(1, this)
    val lock = LockState()
    /**
     * Input events and cancels are passed to this delegate, which is registered through
     * attachDelegate as soon as it is built.
     */
    val delegate = Delegate(InputHandler(this, null, 1)).also { attachDelegate(it) }
    val scrollChannel: ScrollChannel = ChannelFactory.create(Int.MAX_VALUE, 6, null)
    var state: ScrollState = state
    var orientation: Orientation = orientation
    var layoutDirection: Direction = DirectionDefaults.initial
    val callbacks = Callbacks(this)
    /**
     * Chosen once from the constructor orientation; assigning the orientation field later does not
     * change it.
     */
    val helper = if (orientation == Orientation.Vertical) {
        OverscrollAxes.vertical
    } else {
        OverscrollAxes.horizontal
    }

    override fun onInputEvent(event: InputEvent, pass: InputPass, bounds: Long) {
        delegate.onInputEvent(event, pass, bounds)
    }

    override fun onInputCancel() {
        delegate.onInputCancel()
    }

    // Non-suspending variant: drops the pending snapshot without waiting on the channel.
    fun cancelPending() {
        val pendingSnapshot = pending
        if (pendingSnapshot != null) {
            channel?.trySend(SnapshotCommand(pendingSnapshot))
            pending = null
        }
    }

    suspend fun cancel(scope: CoroutineScope) {
        val pendingSnapshot = pending
        if (pendingSnapshot != null) {
            channel?.send(SnapshotCommand(pendingSnapshot))
            pending = null
        }
        snapAction(scope, Interval.ZERO)
    }

    suspend fun begin(scope: CoroutineScope, event: StartEvent) {
        val pendingSnapshot = pending
        // The previous snapshot, if any, is closed first, so the receiver sees it end before the
        // new one starts.
        if (pendingSnapshot != null) {
            channel?.send(SnapshotCommand(pendingSnapshot))
        }
        // A fresh snapshot replaces the previous one as the pending one.
        val snapshot = Snapshot()
        channel?.send(snapshot)
        pending = snapshot
        animateAction(scope, event.timeout)
    }

    suspend fun end(scope: CoroutineScope, event: StopEvent) {
        val pendingSnapshot = pending
        if (pendingSnapshot != null) {
            // Stop closes with SnapshotCommandB, whereas cancel and cancelPending use SnapshotCommand.
            channel?.send(SnapshotCommandB(pendingSnapshot))
            pending = null
        }
        // Snaps with the stop event's interval, whereas cancel always snaps with Interval.ZERO.
        snapAction(scope, event.interval)
    }

    override fun onDetach() {
        attached = false
        // Detaching closes any open snapshot without suspending, since onDetach is not a suspend
        // function.
        cancelPending()
    }
}
