// UI state of UserProfileActivity (UserProfileViewModel.state). Event fields are vars: the collector clears them in place.
package app.binding3

data class UserProfileState(
    var isLoading: Boolean = false,
    var isRefreshing: Boolean = false,
    var loadMore: Boolean? = null,
    var refreshProfile: Boolean? = null,
    var setupProfile: Boolean? = null,
    var emptyState: Boolean? = null,
    var message: String? = null,
    var messageRes: Int? = null,
    var isUnFollowDialogVisible: Boolean = false,
)
