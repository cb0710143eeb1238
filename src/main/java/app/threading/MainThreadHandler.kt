package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Any failure while building the main-thread context is ignored.
        runCatching { createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }
    }

    /**
     * Creates an asynchronous [Handler] for [looper]: via `Handler.createAsync` on API 28+,
     * otherwise via the hidden async constructor, falling back to a plain [Handler].
     */
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Below API 28 the async flag can only be reached through the hidden (Looper, Callback,
        // boolean) constructor.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Without that constructor, this handler posts ordinary synchronous messages.
            return Handler(looper)
        }
        // The callback is null, and true makes every message asynchronous.
        return constructor.newInstance(looper, null, true)
    }
}
