@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs [block] with [receiver] in the given context on the first resumption and
 * returns the block's result when resumed a second time after the block suspended.
 */
internal class ContextBlockCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    @JvmField val block: Function2<Continuation<Any?>, Continuation<Any?>, Any?>,
    @JvmField val receiver: Continuation<Any?>,
) : ContinuationImpl(completion, context) {
    // 0 = block not started, 1 = block suspended, 2 = completed
    @JvmField
    var state: Int = 0

    /**
     * Same state machine as ReceiverBlockCoroutine. This one also carries a context. Only the
     * first resumption runs the block and only a second returns its result.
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
            // Must be set before the block runs, because the block may resume this continuation
            // from inside the call.
            state = 1
            // A failure passed in at start propagates without calling the block.
            result.getOrThrow()
            return block.invoke(receiver, this)
        }
    }
}
