/*
 * Keeps the push token passed to setFcmToken current by comparing it with the stored token and
 * checking the stored sent flag.
 */
package app.home

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class CheckFcmTokenUpdated(
    private val viewModel: HomeViewModel,
    private val fcmToken: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.authRepository.apply {
            val previousToken = viewModel.appSettingDatastore.fcmToken.first()
            if (previousToken != fcmToken) {
                viewModel.appSettingDatastore.setFcmTokenSent(false)
                setFcmToken(fcmToken)
            }
            // This is read after the check above, so a null or false flag triggers another send,
            // including right after a change.
            if (viewModel.appSettingDatastore.fcmTokenSent.first() != true)
                setFcmToken(fcmToken)
        }
    }
}
