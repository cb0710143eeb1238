package app.home

import kotlinx.coroutines.flow.first

internal class CheckFcmTokenUpdated(
    private val viewModel: HomeViewModel,
    private val fcmToken: String
) {
    suspend operator fun invoke() {
        viewModel.authRepository.apply {
            val previousToken = viewModel.appSettingDatastore.fcmToken.first()
            // The sent flag is reset before sending. If it stays false after this call, the check
            // below sends the token again.
            if (previousToken != fcmToken) {
                viewModel.appSettingDatastore.setFcmTokenSent(false)
                setFcmToken(fcmToken)
            }
            // Retries an earlier send that never completed, even when the token is unchanged.
            if (!viewModel.appSettingDatastore.fcmTokenSent.first())
                setFcmToken(fcmToken)
        }
    }
}
