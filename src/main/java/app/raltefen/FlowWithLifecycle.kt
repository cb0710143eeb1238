/*
 * Re-emits this flow's values only while the lifecycle is at least minActiveState, restarting
 * collection each time.
 */
package app.raltefen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.flowWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State
) = callbackFlow<T> {
    lifecycle.repeatOnLifecycle(minActiveState) {
        collect { send(it) }
    }
    // repeatOnLifecycle returns once the lifecycle is destroyed, so the channel closes then.
    close()
}
