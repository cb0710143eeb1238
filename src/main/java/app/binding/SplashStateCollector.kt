/*
 * Collects the splash login states and schedules the matching activity callback on the main looper
 * one second after each state arrives. If the collecting coroutine is cancelled, every pending
 * callback is removed so none reaches the activity later. The CancellationException is then
 * rethrown so the coroutine still finishes as cancelled.
 */
package app.binding

import android.os.Handler
import android.os.Looper
import com.torletor.memorial.ui.view.splash.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class SplashStateCollector(
  private val activity: SplashActivity,
  @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
  private val handler = Handler(Looper.getMainLooper())

  override suspend fun invoke(scope: CoroutineScope) = collect()

  suspend fun collect() {
    try {
      activity.viewModel.stateFlow.collect {
        when (it) {
          is LoginSearchViewModel.LoggedOut -> handler.postDelayed({
            activity.loggedOut()
          }, 1_000)
          is LoginSearchViewModel.LoggedIn -> handler.postDelayed({
            activity.loggedIn()
          }, 1_000)
        }
      }
    } catch (e: CancellationException) {
      handler.removeCallbacksAndMessages(null)
      throw e
    }
  }
}
