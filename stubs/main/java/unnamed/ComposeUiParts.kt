// Stands in for the Compose UI parts the files name: the modifier-node element and its kind set, the
// pointer-input node a callback holder hands its events to (Node, HandlerEvent), and the types of the
// composables that ComposeLambda and ScreenContentLambda restart.
package unnamed

interface ModifierElement

class KindSet {
    @set:JvmName("setAggregateChildKindSet\$ui_release")
    var aggregateChildKindSet = 0
}

interface Node : ResultCallback
interface HandlerEvent

interface ComposeElement : Modifier
interface ComposeState
interface ScreenState

/** A composable content lambda taking its scope (kotlin Function3: scope, composer, changed). */
interface Content : (Any?, Any?, Any?) -> Any?
