package app.newpost

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.update

class SharePostCoroutine(
  private val viewModel: NewPostViewModel,
  private val title: String,
  private val body: String,
  private val mediaUrl: String,
  private val isPublic: Boolean,
  private val allowComments: Boolean,
  private val allowSharing: Boolean,
  private val notifyFollowers: Boolean,
  private val pinToProfile: Boolean,
) {
  suspend operator fun invoke() {
    // Raise loading before the request so the activity swaps to the loading view.
    viewModel.mutableState.update { it.copy(loading = true) }
    viewModel.postRepository.newPost(
      memorialId = viewModel.memorialId,
      title = title,
      text = body,
      mediaUrl = mediaUrl,
      isPublic = isPublic,
      allowComments = allowComments,
      allowSharing = allowSharing,
      notifyFollowers = notifyFollowers,
      pinToProfile = pinToProfile,
      postingAs = viewModel.myProfile.username,
      location = viewModel.draftLocation,
    ).collect { result ->
      when (val result = result) {
        is Success -> viewModel.mutableState.update { it.copy(loading = false, postShared = result.value) }
        is Failure -> result.error.let { appError ->
          viewModel.mutableState.update { it.copy(
            loading = false,
            messageId = appError.messageId,
            message = appError.message,
          ) }
        }
      }
    }
  }
}
