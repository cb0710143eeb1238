package app.postdetail

import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import com.torletor.memorial.util.CustomGlideModule

class ProfilePictureCollector(
    private val activity: PostDetailActivity
) {

    suspend fun collect() {
        // Each emitted path reloads myProfileImage, which is separate from the post owner's
        // picture.
        activity.viewModel.profilePicturePath.collect { path ->
            CustomGlideModule.loadProfilePicture(path, activity.binding.myProfileImage)
        }
    }
}
