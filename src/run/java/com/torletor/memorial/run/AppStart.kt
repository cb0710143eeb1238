// The start command (README: `mvn -q -Prun test`): Robolectric, the app's host here, launches the
// manifest's launcher activity in a fresh install, follows every screen the app opens, prints each
// screen (activity class and visible texts) and saves a PNG of it under target/screens/.
package com.torletor.memorial.run

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.torletor.memorial.data.remote.HostSetting
import stubs.backend.Backend
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // The app's hosts point at the backend stand-in on this machine (its log shows each SMS code it sends).
        val backend = Backend().start()
        System.setProperty(HostSetting.PROPERTY, "127.0.0.1:${backend.port}")
        println("== backend stand-in on 127.0.0.1:${backend.port}")
        // The SignalR hub stand-in listens on the port after the backend's (HostSetting.hubUrl).
        val hub = stubs.hub.Hub(backend).start(backend.port + 1)
        val app = RuntimeEnvironment.getApplication()
        stubs.host.PlayServicesHost.install(app)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val out = File("target/screens").apply { mkdirs() }
        var n = 0
        while (intent != null && n < 10) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Let the screen settle (its coroutines and DataStore reads run on other threads) until it
            // opens the next screen, or for about five seconds.
            var next: Intent? = null
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                if (next != null) break
                Thread.sleep(10)
            }
            n++
            println("== screen $n: ${cls.name}")
            visibleTexts(activity.window.decorView).forEach { println("   \"$it\"") }
            val root = activity.window.decorView
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File(out, "%02d-%s.png".format(n, cls.simpleName)).outputStream().use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
            intent = next
        }
        hub.stop()
        backend.stop()
    }

    private fun visibleTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts += visibleTexts(view.getChildAt(i))
        return texts
    }
}
