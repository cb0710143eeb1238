/*
 * Decides how to resume the session by comparing the stored app version with this build's version.
 * A first run stores it, and an unchanged version just authorizes. Any other value first pushes an
 * updated user agent and leaves authorization to AppUpdateCollector.
 */
package app.home

import com.torletor.memorial.domain.model.extractUserAgent
import kotlinx.coroutines.flow.first

internal class CheckAppUpdated(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() = with(viewModel) {
        val version = 58
        val previous = appSettingDatastore.appVersion.first()
        when {
            // -1: no version stored yet
            previous == -1 -> {
                appSettingDatastore.setAppVersion(version)
                if (networkHelper.hasInternet())
                    authorize()
            }

            previous == version -> {
                if (networkHelper.hasInternet())
                    authorize()
            }

            else -> {
                // Only appVersion is replaced in the parsed stored agent; its other fields carry
                // over.
                val previousAgent = appSettingDatastore.userAgent.first().extractUserAgent()
                val newAgent = previousAgent.copy(appVersion = version.toString()).toString()
                authRepository.updateNewUserAgent(newAgent)
                    .collect(AppUpdateCollector(this@CheckAppUpdated.viewModel))
            }
        }
    }
}
