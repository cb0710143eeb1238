package app.binding

import android.os.Handler
import android.os.Looper
import com.torletor.memorial.ui.view.splash.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SplashStateCollector(
  private val activity: SplashActivity,
  @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = collect()

  suspend fun collect() {
    // Each state opens its screen one second later on the main thread, whatever thread collects.
    activity.viewModel.stateFlow.collect {
      when (it) {
        is LoginSearchViewModel.LoggedOut -> Handler(Looper.getMainLooper()).postDelayed({
          activity.loggedOut()
        }, 1_000)
        is LoginSearchViewModel.LoggedIn -> Handler(Looper.getMainLooper()).postDelayed({
          activity.loggedIn()
        }, 1_000)
      }
    }
  }
}
