/*
 * invokeSuspend stores the resumed value and re-enters PagerFunctions.suspendPager with only this
 * object, whose scope, owner and label fields carry the function's state across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of PagerFunctions.suspendPager.
class PagerSuspendState(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var scope: JobHolder? = null

    @JvmField
    var owner: PagerOwner? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the call as a resume rather than a first entry.
        this.label = this.label or Int.MIN_VALUE
        return PagerFunctions.suspendPager(null, null, null, null, this)
    }
}
