/*
 * Publishes a post for viewModel.memorialId with the constructor's values and shows progress in
 * the state flow. Success clears loading. A Failure clears loading and stores the error's
 * messageId and message, which ObserveStateCoroutine then shows as a toast.
 */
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
    // This positional copy sets loading and clears messageId and message before the request
    // starts. The argument order matches the one the failure branch uses.
    viewModel.mutableState.update { NewPostState.copy(it, true, null, null, 46) }
    viewModel.postRepository.newPost(
      viewModel.memorialId,
      title,
      body,
      mediaUrl,
      isPublic,
      allowComments,
      allowSharing,
      notifyFollowers,
      pinToProfile,
      null,
      // The picked image's type: "DCIM" (camera) posts are free, gallery ones cost points.
      viewModel.draftLocation,
    ).collect { result ->
      when (val result = result) {
        is Success -> viewModel.mutableState.update { NewPostState.copy(it, false, null, null, 14) }
        is Failure -> result.error.let { appError ->
          viewModel.mutableState.update { NewPostState.copy(it, false, appError.messageId, appError.message, 40) }
        }
      }
    }
  }
}
