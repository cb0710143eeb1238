package app.postdetail

import androidx.lifecycle.ViewModel
import app.network.api.PostApi2
import app.network.api.UserRelationApi
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.domain.model.Comment
import com.torletor.memorial.domain.model.Post
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Viewmodel referenced by postdetail screen, the screen which displays one post and it's comments
 */
class PostDetailViewModel(
    @JvmField
    val postRepository: PostApi2,
    val userRepository: UserRelationApi,
    userInfoDatastore: UserInfoDatastore
) : ViewModel() {
    /**
     * The extension coroutines write this mutable state. Observers read it through the read-only
     * state below.
     */
    val stateFlow = MutableStateFlow(PostDetailUiState())
    val state: StateFlow<PostDetailUiState> = stateFlow.asStateFlow()

    /**
     * Construction blocks until the datastore emits a username. It is read once and later changes
     * are not picked up.
     */
    @JvmField
    val myUsername = runBlocking { userInfoDatastore.username.first() }
    val profilePicturePath = userInfoDatastore.profilePicturePath

    // post that is being rendered
    @JvmField
    var post: Post? = null
    // Java readers use both the field above and this getter.
    fun getPost(): Post? = post
    /**
     * Flow of the post's comments
     */
    @JvmField
    var commentsFlow: Flow<List<Comment>>? = null

    /**
     * Reference to post flow instance
     */
    @JvmField
    var postFlow: Flow<Post>? = null

    // currently loaded page of comments
    var currentPage = 0

    // total pages of comments
    var totalPages = 1

    @JvmField
    var initialized = true
}
