@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Runs [block] with [receiver] on the first resumption and returns the block's
 * result when resumed a second time after the block suspended.
 */
internal class ReceiverBlockCoroutine(
    completion: Continuation<Any?>,
    @JvmField val receiver: Continuation<Any?>,
    @JvmField val block: Function2<Continuation<Any?>, Continuation<Any?>, Any?>,
) : RestrictedContinuationImpl(completion) {
    // 0 = block not started, 1 = block suspended, 2 = completed
    @JvmField
    var state: Int = 0

    /**
     * The state machine allows two resumptions: the first starts the block, the second delivers
     * the result it suspended for. Any later resumption is an error.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = state
        if (i != 0) {
            if (i == 1) {
                state = 2
                return result.getOrThrow()
            } else {
                throw IllegalStateException("This coroutine had already completed")
            }
        } else {
            // Set before invoking the block, so a resumption made while the block is suspended
            // takes the state 1 branch.
            state = 1
            // A failed first result is rethrown here and the block never runs.
            result.getOrThrow()
            return block.invoke(receiver, this)
        }
    }
}
