/*
 * Holds three untyped public fields whose expected types depend on which method reads them, so
 * they must be filled to match the method that will be called. a judges an HTTP upload result and
 * logs it. It then gives storage.G a status update built from row.q and row.v, and publishes the
 * outcome through an AtomicReference. getViewModel returns the value stored under a key when
 * modelClass.a accepts it. Otherwise it creates one through the factory, stores it, and calls b on
 * the value it replaced.
 */
package app.upload

import P2.O0_2
import P2.a3_2
import P2.b2_2
import P2.p2_2
import P2.x1_2
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicReference
import app.raltefen.P_2
import app.raltefen.U_2
import app.raltefen.W_2
import app.raltefen.X_2

class UploadStatusHandler : b2_2 {
    @JvmField
    var store: Any? = null

    @JvmField
    var factory: Any? = null

    @JvmField
    var extras: Any? = null

    constructor(store: X_2, factory: U_2, extras: p0.a_2) {
        this.store = store
        this.factory = factory
        this.extras = extras
    }

    constructor(message: String?, args: Array<Any?>?, cause: Throwable?) {
        this.store = message
        this.factory = cause
        this.extras = args
    }

    constructor()

    override fun a(responseCode: Int, exception: IOException?, body: ByteArray?) {
        val service = store as x1_2
        @Suppress("UNCHECKED_CAST")
        val resultRef = factory as AtomicReference<Boolean>
        val row = extras as a3_2

        service.w()
        // 200, 204 and 304 without an exception count as a successful upload.
        val success = responseCode in intArrayOf(
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT,
            HttpURLConnection.HTTP_NOT_MODIFIED
        ) && exception == null
        // For example, 204 with a null exception succeeds, while 200 with an IOException, or 500
        // alone, fails.
        if (success) {
            service.f().E.c("[sgtm] Upload succeeded for row_id", row.q)
        } else {
            service.f().z.d("[sgtm] Upload failed for row_id. response, exception", row.q, responseCode, exception)
        }
        val storage = (service.q as O0_2).s()
        // The status value is 1 on success and 2 otherwise, the same outcome that is logged as
        // SUCCESS or FAILURE below.
        val update = P2.e_2(if (success) 1 else 2, row.q, row.v)
        storage.w()
        storage.B()
        val database = storage.O(true)
        val task = p2_2()
        task.s = storage
        task.r = database
        task.t = update
        storage.G(task)

        service.f().E.a(row.q, if (success) "SUCCESS" else "FAILURE", "[sgtm] Updated status for row_id")

        // Wake up the thread waiting for the upload result.
        synchronized(resultRef) {
            // set runs before notifyAll under the same lock, so a thread woken from waiting on
            // resultRef reads the outcome. notifyAll outside that monitor would throw
            // IllegalMonitorStateException, and the cast is needed because Kotlin's Any does not
            // expose notifyAll.
            resultRef.set(success)
            (resultRef as java.lang.Object).notifyAll()
        }
    }

    fun getViewModel(modelClass: Q6.d_2, key: String): P_2 {
        val viewModelStore = store as X_2
        val viewModels = viewModelStore.a
        val viewModel = viewModels.get(key) as P_2?
        val isRequestedType = modelClass.a(viewModel)
        val factory = this.factory as U_2
        // Reuse the stored view model when it already has the requested type.
        if (isRequestedType) {
            if (factory is W_2) {
                factory.d(viewModel!!)
            }
            return viewModel as P_2
        }
        val creationExtras = p0.b_2(this.extras as p0.a_2)
        // creationExtras is built from extras and receives key under q0.c_2.a before any factory
        // method sees it.
        creationExtras.a.put(q0.c_2.a, key)
        // Fall back to the older factory methods when the newer one is not implemented.
        val created: P_2 = try {
            factory.c(modelClass, creationExtras)
        } catch (e: AbstractMethodError) {
            try {
                @Suppress("UNCHECKED_CAST")
                factory.b(modelClass.c() as Class<P_2>, creationExtras)
            } catch (e1: AbstractMethodError) {
                @Suppress("UNCHECKED_CAST")
                factory.a(modelClass.c() as Class<P_2>)
            }
        }
        // put returns the value it displaced, and b runs on it only after the new value is stored;
        // on a first creation previous is null, so nothing runs.
        val previous = viewModels.put(key, created) as P_2?
        previous?.b()
        return created
    }
}
