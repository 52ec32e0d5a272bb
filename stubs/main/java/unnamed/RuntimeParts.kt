// Stands in for the Compose runtime parts the files name: a snapshot state record (StateRecord, here
// ValueCopyable) and the base of records (BaseRecord), a node update (UpdateAction, a node setter),
// the argument checks of a layout value (ValueChecks).
package unnamed

abstract class ValueCopyable {
    /** Takes the value of another record of the same kind. */
    abstract fun copyFrom(other: ValueCopyable)

    /** A new record holding the same value. */
    abstract fun copy(): ValueCopyable
}

abstract class BaseRecord

interface UpdateAction : NodeSetter

object ValueChecks {
    /** Refuses a negative value. */
    @JvmStatic fun check(value: Int) = require(value >= 0) { "negative value: $value" }
}
