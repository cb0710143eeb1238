package app.util.textwatch

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
* TextWatcher that runs [action] once the text has stopped changing for [delayMillis]
* */
class DebouncingTextWatcher(lifecycle: Lifecycle, val action: () -> Unit) : TextWatcher {
  val delayMillis = 1000L
  var debounceJob: Job? = null
  /**
   * Pending actions are cancelled when the lifecycle is destroyed.
   */
  val scope = lifecycle.coroutineScope
  override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
  override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    // We cancel job each time text changes so that we can restart it when the user pause typing for configured interval delay.
    debounceJob?.cancel()
    // With edits at 0 ms and 600 ms, action runs once, at 1600 ms.
    debounceJob = scope.launch {
      delay(delayMillis)
      action()
    }
  }

  override fun afterTextChanged(text: Editable?) {}
}
