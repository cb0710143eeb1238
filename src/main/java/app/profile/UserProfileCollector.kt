/*
 * Passes each user from the profile flow, null included, to the profile info adapter, then
 * refreshes the adapter.
 */
package app.profile

import com.torletor.memorial.domain.model.User
import com.torletor.memorial.ui.view.profile.ProfileActivity
import kotlinx.coroutines.flow.FlowCollector

class UserProfileCollector(
    private val activity: ProfileActivity
) : FlowCollector<User?> {

    override suspend fun emit(value: User?) {
        activity.profileInfoAdapter.setUser(value)
        // refresh is called after setUser, so the adapter's refresh always sees the newly set
        // user.
        activity.profileInfoAdapter.refresh()
    }
}
