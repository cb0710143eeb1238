/*
 * Keeps the home screen's profile header in step with stored user info. observe collects the
 * home-screen user info flow and hands each HomeUserInfo to ProfileInfoEmitter. The emitter tags
 * crash reports with the user, loads the profile picture and fills the rate and points texts.
 * Because collect suspends for as long as the flow runs, observe needs its own coroutine.
 */
package app.home

import com.torletor.memorial.domain.model.HomeUserInfo
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.util.CustomGlideModule
import java.util.Locale
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

class ProfileObserveCollector(private val activity: HomeActivity) {

    suspend fun observe() {
        activity.userInfoDatastore.homeScreenUserInfoFlow.collect(ProfileInfoEmitter(activity))
    }

    class ProfileInfoEmitter(private val activity: HomeActivity) : FlowCollector<HomeUserInfo> {

        override suspend fun emit(value: HomeUserInfo) {
            val userInfo = value
            val userId = userInfo.userId
            val userName = userInfo.nickname
            // Any exception from crash reporting is printed and swallowed, so the view updates
            // below still run.
            try {
                // Tags crash reports with "<userId>-<nickname>"
                val crashReporter = FirebaseCrashlytics.getInstance()
                val reportedUser = "$userId-$userName"
                crashReporter.setUserId(reportedUser)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            CustomGlideModule.load(userInfo.profilePicture, activity.binding.profileImage)
            val (rate, rateLabel) = userInfo.extractUserRate()
            activity.binding.rateText.text = rate
            activity.binding.rateLabelText.text = rateLabel
            // Locale.US fixes how the digits are written, so 120 points read "$120 MEM".
            activity.binding.pointsText.text = String.format(
                Locale.US,
                "$%d MEM",
                userInfo.points
            )
        }
    }
}
