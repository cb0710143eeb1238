/*
 * Routes one-argument callbacks from uploads, the contacts prompt and the playlist editor back to
 * the screen or view model that started them, choosing the branch by the integer kind fixed at
 * construction. Upload results clear EditProfileViewModel's uploading flag, and a finished upload
 * also stores the picture url and launches UploadProfilePictureContinuation on the view model's
 * scope. The playlist branch writes to both the view model's playlist property and its state flow.
 */
package app.editprofile

import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import setuserinfo.SetUserInfoViewModel
import com.torletor.memorial.domain.model.UpdatedPlaylist
import com.torletor.memorial.ui.view.contacts.ContactActivity
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity
import explore.search.flows.ShowImportContactsJob.SetImportContactsShownJob
import app.playlist.detail.copy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Picks the action by kind. 0 ends an EditProfileViewModel upload, 1 handles the contacts prompt
 * answer, 2 applies a playlist edit, and any other kind ends an EditProfileViewModel picture
 * upload. target and p1 must match the kind or a cast throws.
 */
class CallbackDispatcher(val target:Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Int
                (target as EditProfileViewModel).uploading = false
            }
            1 -> {
                val granted = p1 as Boolean
                val activity = target as ExploreSearchActivity
                // runBlocking waits until the shown flag is stored before the answer is acted on,
                // so the prompt counts as shown whether the user accepted or declined.
                runBlocking { SetImportContactsShownJob(activity).run() }
                if (granted) {
                    // If the permission is already held, contacts open at once; otherwise the
                    // system dialog is requested and its result is handled elsewhere.
                    if (activity.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                        ContactActivity.Launcher.start(activity)

                    } else {
                        activity.requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 1542)
                    }
                }
            }
            2 ->{
                val updatedPlaylist = p1 as UpdatedPlaylist
                val viewModel = (target as PlaylistDetailActivity).viewModel
                viewModel.playlist = viewModel.playlist!!.copy(
                    title = updatedPlaylist.title,
                    lng = updatedPlaylist.lng,
                    lat = updatedPlaylist.lat
                )
                // Reads the playlist assigned just above, so state emits the edited title and
                // coordinates; without this update, collectors of state keep the old playlist.
                viewModel.mutableState.update { it.copy(playlist = viewModel.playlist) }
            }
            else -> {
                val url = p1 as String
                val viewModel = target as EditProfileViewModel
                viewModel.uploading = false
                // The setter also copies the url into imageUrl, and the continuation launched next
                // reads this path.
                viewModel.profilePicturePath = url
                viewModel.viewModelScope.launch {
                    EditProfileViewModel.UploadProfilePictureContinuation(viewModel)()
                }
            }
        }
    }
}
