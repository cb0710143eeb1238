// UI state of the profile screen (ProfileViewModel.state), rendered by ProfileStateCollector.
package app.profile

import com.torletor.memorial.domain.model.Post

data class ProfileState(
    val loading: Boolean = false,
    val loadingMore: Boolean? = null,
    val isEmpty: Boolean = false,
    val errorMessage: String? = null,
    val errorMessageId: Int? = null,
    val postsResult: List<Post>? = null,
    val openPost: Post? = null,
    val openPostEvent: Unit? = null,
    val postDeleted: Boolean? = null,
)
