/*
 * Turns an invocation of a declared method into a result. a() wraps the stored fields and the
 * argument array into an r_2 call and hands it to the subclass's c(). a_2 returns whatever its
 * adapter produces. c_2 and b_2 treat the last argument as the caller's Continuation and run the
 * adapted call as a suspending operation on it. c_2 resumes with the whole response and b_2 with
 * the body, and both route failures through Throwable.c so they reach the caller only after
 * suspension.
 */
package P7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class n_2<ResponseT, ReturnT>(
  val a: A_2,
  val b: t7.d_2.a_2,
  val c: h<t7.D_2, ResponseT>
) : D_2<ReturnT>() {

  /**
   * For c_2 and b_2 the value handed back may be COROUTINE_SUSPENDED rather than a finished
   * result, which their Any? return type allows.
   */
  override fun a(objects: Any?, args: Array<Any?>): ReturnT = c(
    r_2(a, objects, args, b, c),
    args
  ) as ReturnT

  abstract fun c(call: r_2<ResponseT>, args: Array<Any?>): Any?

  class c_2<ResponseT>(adapter: A_2, responseType: t7.d_2.a_2, responseConverter: h<t7.D_2, ResponseT>, val d: e_2<ResponseT, d_2<ResponseT>>) : n_2<ResponseT, Any?>(adapter, responseType, responseConverter) {

    override fun c(call: r_2<ResponseT>, args: Array<Any?>): Any? {
      val callAdapterCall = d.adapt(call)
      // Requires args to be non-empty with a Continuation as its last element; an empty array
      // gives lastIndex -1 and the access throws.
      val continuation = args[args.lastIndex] as Continuation<Any?>

      return try {
        suspend {
          // Cancelling the waiting coroutine cancels the adapted call, and onResponse resumes with
          // the response as given, with no check of its status.
          suspendCancellableCoroutine<B_2<ResponseT>> { cont ->
            cont.invokeOnCancellation { callAdapterCall.cancel() }
            callAdapterCall.enqueue(object : f_2<ResponseT> {
              override fun onFailure(call: d_2<ResponseT>, throwable: Throwable) {
                cont.resumeWithException(throwable)
              }

              override fun onResponse(call: d_2<ResponseT>, response: B_2<ResponseT>) {
                cont.resume(response)
              }
            })
          }
        }.startCoroutineUninterceptedOrReturn(continuation)
      } catch (e: Exception) {
        // c() suspends before it throws, so the start result is dropped and COROUTINE_SUSPENDED is
        // returned; the exception then reaches the caller through its continuation.
        suspend { e.c() }.startCoroutineUninterceptedOrReturn(continuation)
        COROUTINE_SUSPENDED
      }
    }
  }

  class b_2<ResponseT>(
    adapter: A_2,
    responseType: t7.d_2.a_2,
    responseConverter: h<t7.D_2, ResponseT>,
    val d: e_2<ResponseT, d_2<ResponseT>>,
    val e: Boolean
  ) : n_2<ResponseT, Any?>(adapter, responseType, responseConverter) {
    override fun c(call: r_2<ResponseT>, args: Array<Any?>): Any? {
      val callAdapterCall = d.adapt(call)
      val continuation = args[args.lastIndex] as Continuation<Any?>

      // Each suspending call runs on the caller's continuation and yields its result or COROUTINE_SUSPENDED.
      return try {
        // When e is true, b() is used, which lets a null body through; otherwise a() is used,
        // which fails on a null body.
        if (e) {
          suspend { (callAdapterCall as d_2<Unit?>).b() }.startCoroutineUninterceptedOrReturn(continuation)
        } else {
          suspend { callAdapterCall.a() }.startCoroutineUninterceptedOrReturn(continuation)
        }
      } catch (e1: VirtualMachineError) {
        throw e1
      } catch (e1: ThreadDeath) {
        throw e1
      } catch (e1: LinkageError) {
        throw e1
      } catch (e1: Throwable) {
        suspend { e1.c() }.startCoroutineUninterceptedOrReturn(continuation)
        COROUTINE_SUSPENDED
      }
    }
  }
  class a_2<ResponseT, ReturnT>(
    adapter: A_2,
    responseType: t7.d_2.a_2,
    responseConverter: h<t7.D_2, ResponseT>,
    val d: e_2<ResponseT, ReturnT>
  ) : n_2<ResponseT, ReturnT>(adapter, responseType, responseConverter) {
    /**
     * No continuation is read here; the adapter's result is returned as is, so this path does not
     * depend on the method suspending.
     */
    override fun c(call: r_2<ResponseT>, args: Array<Any?>): Any? {
      return d.adapt(call)
    }
  }

}
