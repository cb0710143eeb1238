// UI state of the "Followings" feed (FollowingsPostViewModel). One-shot fields are vars, cleared in place by ObserveStateCoroutine.
package app.explore.followingspost

import com.torletor.memorial.domain.model.UserProfile

data class FollowingsPostState(
    val isLoading: Boolean = false,
    val hasMore: Boolean? = null,
    val isEmpty: Boolean? = null,
    var isFirstPageEmpty: Boolean? = null,
    var refreshPosts: Boolean? = null,
    var reloadPosts: Boolean? = null,
    var message: String? = null,
    var messageId: Int? = null,
    var profile: UserProfile? = null,
    var openMyProfile: Boolean? = null,
)
