// Stands in for the Compose foundation parts that ScrollingNode (the draggable/scrollable modifier
// node) names: its state and spec types, the node base with its delegates, the drag events sent on
// its channel, orientation and layout direction. Headless: no pointer input reaches a node.
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

typealias ScrollChannel = Channel<Any?>
typealias EventChannel = SendChannel<Any?>

interface ScrollState
interface LayoutState
interface FlingSpec
interface InputEvent

enum class InputPass { Initial, Main, Final }
enum class Orientation { Vertical, Horizontal }
enum class Direction { Ltr, Rtl }
enum class OverscrollAxes { vertical, horizontal }

object DirectionDefaults {
    @JvmField val initial = Direction.Ltr
}

/** Pointer input as a node receives it. */
interface Scrollable {
    fun onInputEvent(event: InputEvent, pass: InputPass, bounds: Long)
    fun onInputCancel()
}

/** A modifier node: it keeps the delegates attached to it; onDetach runs when it leaves the tree. */
open class NodeBase {
    @JvmField val delegates = ArrayList<Any>()

    fun attachDelegate(delegate: Any) {
        // Only adds to the list, unlike Compose's DelegatingNode, which also attaches the delegate
        // to the node's lifecycle.
        delegates.add(delegate)
    }

    open fun onDetach() {}
}

/** Pointer input delegate running its handler; it records the last event it was given. */
class Delegate(@JvmField val handler: InputHandler) : Scrollable {
    @JvmField var lastEvent: InputEvent? = null

    override fun onInputEvent(event: InputEvent, pass: InputPass, bounds: Long) {
        // Only records the event and never runs the handler, unlike Compose's pointer input node,
        // which passes each event on.
        lastEvent = event
    }

    override fun onInputCancel() {
        lastEvent = null
    }
}

class InputHandler(@JvmField val node: Any, @JvmField val state: Any?, @JvmField val variant: Int)
class ListenerV(@JvmField val node: Any, @JvmField val variant: Int)
class ListenerO(@JvmField val variant: Int, @JvmField val node: Any)
class Callbacks(@JvmField val node: Any)
class LockState

/**
 * The mask is ignored, so capacity and callback are used as given and overflow always suspends,
 * unlike Channel's defaults call, where mask bits pick default arguments.
 */
object ChannelFactory {
    fun create(capacity: Int, mask: Int, onUndelivered: ((Any?) -> kotlin.Unit)?): ScrollChannel =
        Channel(capacity, onUndeliveredElement = onUndelivered)
}

/** A position or distance packed in a long (an offset). */
class Timeout(@JvmField val value: Long)

/** A velocity packed in a long. */
class Interval(@JvmField val value: Long) {
    companion object {
        @JvmField val ZERO = Interval(0L)
    }
}

class StartEvent(@JvmField val timeout: Timeout)
class StopEvent(@JvmField val interval: Interval)

/** A drag interaction: started by Snapshot, cancelled by SnapshotCommand, stopped by SnapshotCommandB. */
class Snapshot
class SnapshotCommand(@JvmField val snapshot: Snapshot)
class SnapshotCommandB(@JvmField val snapshot: Snapshot)
