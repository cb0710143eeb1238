/*
 * Collects the view model's profile picture path flow and loads each emitted path into the current
 * user's profile image through the Glide helper. It is a suspend function type taking a
 * CoroutineScope, which it ignores.
 */
package app.postdetail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import com.torletor.memorial.util.CustomGlideModule

class ProfilePictureCollector(
    private val activity: PostDetailActivity
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: PostDetailActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // Each new path triggers a fresh load; the collection runs until the coroutine is
        // cancelled.
        activity.viewModel.profilePicturePath.collect { path ->
            CustomGlideModule.loadProfilePicture(path, activity.binding.myProfileImage)
        }
    }
}
