/*
 * invokeSuspend saves the resumed value, then calls owner.await again with this object, so the
 * saved label and fields select the point to continue from.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of JobHolder.await.
class DelegateContinuation(
    @JvmField val owner: JobHolder,
    continuation: BaseContinuationImpl?,
) : ContinuationImpl(continuation) {
    @JvmField
    var delegate: ExceptionHandlingJob? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags this call as a resume, the same mark animateFloat tests and clears.
        this.label = this.label or Int.MIN_VALUE
        return owner.await(0L, null, this)
    }
}
