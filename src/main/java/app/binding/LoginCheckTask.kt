/*
 * Runs the splash startup check. It clears the around-search results, stores a user agent if none
 * exists yet, then sends the login state into the splash view model's channel. The user agent is
 * built only when the stored value is null or empty, so later launches reuse it. The channel is a
 * default rendezvous Channel, so the final send suspends until the collector receives it.
 */
package app.binding

import app.media.AppUtilsKt
import android.os.Build
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.util.Locale
import java.util.UUID

class LoginCheckTask(
  private val splashViewModel: SplashViewModel,
  @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = run()

  suspend fun run() {
    val datastore = splashViewModel.appSettingDatastore
    splashViewModel.resetAroundSearch()
    if (datastore.userAgent.first().isNullOrEmpty()) {
      // Format: <uuid>/Android/<device>/<sdk>/<release>/58
      var userAgent = UUID.randomUUID().toString()
      val manufacturer = Build.MANUFACTURER
      val model = Build.MODEL
      // The case-insensitive containment test avoids repeating the manufacturer. If the model
      // already includes it, only the model is used. Otherwise
      // AppUtilsKt.capitalize(manufacturer), a space and the model are used, for example "…
      // SM-G991B".
      userAgent += if (model.lowercase(Locale.US).contains(manufacturer.lowercase(Locale.US), false)) {
        "/Android/${AppUtilsKt.capitalize(model)}/${Build.VERSION.SDK_INT}/${Build.VERSION.RELEASE}"
      } else {
        "/Android/${AppUtilsKt.capitalize(manufacturer)} ${model}/${Build.VERSION.SDK_INT}/${Build.VERSION.RELEASE}"
      }
      userAgent += "/58"
      datastore.setUserAgent(userAgent)
    }

    // Comparing with true treats a null stored flag as logged out.
    if (datastore.isLoggedIn.first() == true) {
      splashViewModel.channel.send(LoginSearchViewModel.LoggedIn)
    } else {
      splashViewModel.channel.send(LoginSearchViewModel.LoggedOut)
    }
  }
}
