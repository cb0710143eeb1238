// View model of UserListActivity: pages followers/followings/blocked users (list types 0-4) or a post's raters (type 5).
package app.binding2

import androidx.lifecycle.ViewModel
import app.network.api.ModerationApi
import app.network.api.PostApi2
import app.network.api.UserProfileApi
import app.network.api.UserRelationApi
import com.torletor.memorial.domain.model.PostRater
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow


class UserListViewModel(
    val profileApi: UserProfileApi,
    val relationApi: UserRelationApi,
    val blockedUsersApi: ModerationApi,
    val postRatersApi: PostApi2,
) : ViewModel() {

    @JvmField var listType = -1
    @JvmField var userId = -1
    @JvmField var postId = ""

    /** Last page received (0 before the first). */
    var page = 0
    var isLastPage = false
        set(value) {
            field = value
            hasMore = !value
        }

    /** Cleared while a page request runs, set again by the collectors. */
    @JvmField var isLoading = false

    /** False once the last page has arrived (kept in step with [isLastPage]; a field for the Java screen). */
    @JvmField var hasMore = true

    /** Name the scroll callback reads for [isLoading]. */
    val loading: Boolean
        get() = isLoading

    val stateFlow = MutableStateFlow(UserListState())

    /** State of the list screen; one-shot fields are vars cleared in place by UserListStateCollector. */
    data class UserListState(
        var isInitialLoading: Boolean = false,
        var isPaginating: Boolean = false,
        var users: List<UserProfile>? = null,
        var raters: List<PostRater>? = null,
        var endReached: Boolean? = null,
        var errorMessageId: Int? = null,
        var errorMessage: String? = null,
        var scrollToTop: Boolean = false,
    ) {
        // Names UserListStateCollector reads: the full-screen loader, the error text id and the
        // paging footer (null once shown).
        val loading: Boolean
            get() = isInitialLoading
        var errorRes: Int?
            get() = errorMessageId
            set(value) { errorMessageId = value }
        var footer: Boolean?
            get() = if (isPaginating) true else null
            set(value) { isPaginating = value == true }
    }
}
