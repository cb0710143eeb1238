/*
 * Holds the new-post screen's shared data: the post, upload and user-info sources, the profile
 * read once at construction, a state flow exposed read-only as state, and the draft fields. The
 * coroutine classes in this package read and write these members directly.
 */
package app.newpost

import kotlinx.coroutines.flow.first
import androidx.lifecycle.ViewModel
import app.network.api.PostApi2
import app.network.api.UploadApi
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class NewPostViewModel(
  val postRepository: PostApi2,
  @JvmField
  val filesRepository: UploadApi,
  val userInfoDatastore: UserInfoDatastore,
) : ViewModel() {

  /**
   * Must be true for a successful image upload to lead to submitPost.
   */
  @JvmField
  var canNavigate = false
  @JvmField
  var hasDraft = false

  // Reads the stored profile synchronously while the view model is created.
  @JvmField
  val myProfile: UserProfile = runBlocking(EmptyCoroutineContext) { userInfoDatastore.userProfile.first() }

  @JvmField
  val mutableState = MutableStateFlow(NewPostState())
  val state = mutableState.asStateFlow()

  @JvmField
  var draftTitle = ""
  @JvmField
  var draftLocation = ""

  var selectedIndex = -1
  var memorialId: String = ""
}
