// UI state of EditProfileActivity (EditProfileViewModel.state). One-shot fields are vars, cleared in place by ObserveStateCollector.
package app.editprofile

import com.torletor.memorial.domain.model.User

data class ProfileUiState(
    var loading: Boolean = false,
    var finished: Unit? = null,
    var message: String? = null,
    var messageId: Int? = null,
    var user: User? = null,
    var username: String? = null,
    var available: Boolean? = null,
)
