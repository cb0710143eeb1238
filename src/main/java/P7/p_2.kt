/*
 * Provides suspending bridges over retrofit2.Call and a helper that throws an exception only after
 * suspending. a() and b() enqueue the call and cancel it when the awaiting coroutine is cancelled.
 * Both turn an unsuccessful response into an HttpException and differ only in how a missing body
 * is treated. c() is the path both suspending n_2 subclasses use to deliver a caught exception
 * through the caller's continuation.
 */
@file:JvmName("p_2")

package P7

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call as d_2
import retrofit2.Callback as f_2
import retrofit2.HttpException as m_2
import retrofit2.Invocation as o_2
import retrofit2.Response as B_2

suspend fun <T> d_2<T>.a(): T = suspendCancellableCoroutine {
  it.invokeOnCancellation { cancel() }
  enqueue(object : f_2<T> {
    override fun onFailure(call: d_2<T>, throwable: Throwable) {
      it.resumeWithException(throwable)
    }

    override fun onResponse(call: d_2<T>, response: B_2<T>) {
      if (response.isSuccessful) {
        val body = response.body()
        if (body == null) {
          val request = call.request()
          // The Invocation tag supplies the service and method names for the message; if the
          // request carries no such tag, !! throws instead.
          val invocation = o_2::class.java.cast(request.tag(o_2::class.java))!!
          it.resumeWithException(
            KotlinNullPointerException(
              "Response from " + invocation.service().name + "." + invocation.method().name +
                  " was null but response body type was declared as non-null"
            )
          )
        } else {
          it.resume(body)
        }
      } else {
        it.resumeWithException(m_2(response))
      }
    }

  })
}

suspend fun <T : Any> d_2<T?>.b(): T? = suspendCancellableCoroutine {
  it.invokeOnCancellation { cancel() }
  enqueue(object : f_2<T?> {
    override fun onFailure(call: d_2<T?>, throwable: Throwable) {
      it.resumeWithException(throwable)
    }

    override fun onResponse(call: d_2<T?>, response: B_2<T?>) {
      if (response.isSuccessful) {
        // A successful response resumes with its body even when that body is null.
        it.resume(response.body())
      } else {
        it.resumeWithException(m_2(response))
      }
    }

  })
}

// Suspends first and rethrows the exception from a task on the default dispatcher.
suspend fun Throwable.c(): Nothing {
  suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
    Dispatchers.Default.dispatch(continuation.context) {
      // intercepted() routes the resumption through the continuation's own dispatcher, so the
      // exception is raised there rather than on the Default worker thread.
      continuation.intercepted().resumeWithException(this@c)
    }
    // Returning COROUTINE_SUSPENDED means c() never completes normally; its only outcome is the
    // exception.
    COROUTINE_SUSPENDED
  }
}
