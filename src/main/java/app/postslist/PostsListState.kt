// UI state of the posts-list screen: loading flag and one-shot toast/navigation values.
package app.postslist

import com.torletor.memorial.domain.model.UserProfile

data class PostsListState(
    val isLoading: Boolean = false,
    var toastMessageId: Int? = null,
    var toastMessage: String? = null,
    var userProfile: UserProfile? = null,
    var postPosition: Int? = null,
    var openOwnProfile: Boolean? = null
)
