/*
 * Reads the token, user agent, user id, username and map profile picture one after another, then
 * passes them to the SignalR client. setConnectionInfo comes before initializeClient, so the
 * client starts with these values.
 */
package app.home

import app.util.CoroutineUtils
import com.torletor.memorial.ui.view.home.HomeActivity

internal class InitSignalRCoroutine(private val activity: HomeActivity){
  suspend operator fun invoke(){
      val token = CoroutineUtils.first(activity.userInfoDatastore.accessToken)
      val userAgent = CoroutineUtils.first(activity.preferences.userAgent)
      val userId = CoroutineUtils.first(activity.userInfoDatastore.userId)
      val username = CoroutineUtils.first(activity.userInfoDatastore.username)
      val profilePicture = activity.userInfoDatastore.getMapProfilePicture()
      with(activity.signalRClient) {
         setConnectionInfo(token, userAgent, userId, username, profilePicture)
          initializeClient()
      }
}
}
