/*
 * Hands each emitted profile to the activity's profile info adapter, then redraws the whole
 * adapter so the header shows the new data.
 */
package app.binding3

import com.torletor.memorial.domain.model.UserProfile
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity
import kotlinx.coroutines.flow.FlowCollector

class UserProfileCollector(private val activity: UserProfileActivity) : FlowCollector<UserProfile> {

    override suspend fun emit(value: UserProfile) {
        val adapter = activity.userProfileInfoAdapter
        adapter.profile = value
        adapter.notifyDataSetChanged()
    }
}
