/*
 * Turns each HomeState from the view model into one-time UI actions on HomeActivity: toasts, the
 * nearest-posts sheet, post-group map markers, nearest playlists, opening posts, the logout
 * redirect, the image picker or error dialog, and the playlist screen. The checks in emit run in a
 * fixed order, so a state that carries several events handles them in that order. After handling
 * an event, the collector clears its field. Some fields are nulled by changing uiState.value in
 * place, which keeps the same object and so gives no new emission. Others are reset through update
 * with copy, which replaces the state value.
 */
package app.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.bridge.CrashReporter
import app.dialog.ErrorDialog
import app.ui.fragments.NearestPostsFragment
import app.ui.showToast
import app.ui.showToastMessage
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torletor.memorial.R
import com.torletor.memorial.data.local.db.dao.DaoNearestPostRouter
import com.torletor.memorial.data.remote.dto.DeviceMusic
import com.torletor.memorial.domain.model.MapMarkerInfo
import com.torletor.memorial.domain.model.SelectedImageInfoKt.infoFromGallery
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ObserveHomeStateCoroutine(private val activity: HomeActivity){
  suspend operator fun invoke() {
      activity.viewModel.uiStateFlow.collect(HomeStateCollector(activity))
}

    class HomeStateCollector(private val activity: HomeActivity) : FlowCollector<HomeState> {

        override suspend fun emit(value: HomeState) {
            //update home ui state
            // Handle toast message if exists
            value.toastResId?.let { resId ->
               activity.showToast(resId)
                // Both toast fields are cleared in place after a resource toast is shown.
                activity.viewModel.uiState.value.toastResId = null
                activity.viewModel.uiState.value.toastMessage = null
            }
            value.toastMessage?.let { message ->
               activity.showToastMessage(message)
                activity.viewModel.uiState.value.toastResId = null
                activity.viewModel.uiState.value.toastMessage = null
            }
            // Handle nearest posts if exists
            value.nearestPosts?.let { posts ->
                val nearestPostsFragment = NearestPostsFragment(posts, DaoNearestPostRouter(posts, activity))
                nearestPostsFragment.showWithTimestamp(activity.supportFragmentManager)
                // Nulled in place so that a later pass over this same object does not open the
                // sheet again.
                activity.viewModel.uiState.value.nearestPosts = null
            }

            // Handle nearest post groups if exists
            value.nearestPostGroups?.let { groups ->
                // The map is only available once it is ready; skip the markers until then
                val map = try {
                    activity.mMap
                } catch (e: UninitializedPropertyAccessException) {
                    // A read of mMap before it is assigned ends up here. The groups are still
                    // cleared below, so they are dropped rather than kept for when the map is
                    // ready.
                    null
                }
                if (map != null) {
                    // markerList holds the markers of the previous group set, so they are taken
                    // off the map before the new set is drawn.
                    val markerList = activity.callbackQueue.markerList
                    try {
                        // Clear existing markers
                        if (markerList.isNotEmpty()) {
                            markerList.forEach { it.remove() }
                            markerList.clear()
                        }

                        // Create bitmap for markers
                        val b = BitmapFactory.decodeResource(activity.resources, R.drawable.user_token_of_post_big)
                        // The resource is decoded once per emission and scaled to 80 by 80 pixels
                        // without filtering. Every marker in this pass shares this one bitmap.
                        val bitmapMarker = Bitmap.createScaledBitmap(b, 80, 80, false)

                        groups.forEach { postGroup ->
                            val markerOptions = MarkerOptions().apply {
                                position(LatLng(postGroup.lat, postGroup.lng))
                                icon(BitmapDescriptorFactory.fromBitmap(bitmapMarker))
                            }

                            // When addMarker returns null, that group gets no tag and is not
                            // tracked in markerList.
                            map.addMarker(markerOptions)?.let { marker ->
                                markerList.add(marker)
                                // The tag type is "npg#" plus the group position, so position 4
                                // gives "npg#4".
                                val groupInfo = MapMarkerInfo(
                                    type = "npg#" + postGroup.position
                                )
                                marker.tag = groupInfo
                            }
                        }
                    } catch (e: Exception) {
                        // A failure partway through keeps the markers already added. The exception
                        // is recorded and printed, and the rest of emit goes on.
                        CrashReporter.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }
                activity.viewModel.uiState.value.nearestPostGroups = null
            }

            // Handle nearest playlists if exists
            value.nearestPlaylists?.let { playlists ->
                activity.lifecycleScope.launch {
                    // Launched in the lifecycle scope, so emit does not wait for the playlists to
                    // show. The field is cleared without waiting for that work.
                    ShowNearestPlaylistsCoroutine(activity, playlists)()
                }
                activity.viewModel.uiState.value.nearestPlaylists = null
            }

            // Handle navigation events
            value.postToOpen?.let { post ->
                PostDetailActivity.Starter.start(activity, post.identifier)
                // postToOpen opens the detail screen from a post's identifier, while
                // postIdentifierToOpen below opens it from a bare id.
                activity.viewModel.uiState.value.postToOpen = null
            }
            value.loggedIn?.let { isLoggedIn ->
                if (!isLoggedIn) {
                    // User is not logged in, redirect to phone verify
                    activity.stopService(activity.snapServiceIntent)
                    val phoneVerifyIntent = Intent(activity, PhoneVerifyActivity::class.java)
                    // No task flags are set here, unlike in ObserveAuthStateCoroutine. finish
                    // removes this activity instead, and loggedIn is not reset.
                    activity.startActivity(phoneVerifyIntent)
                    activity.finish()
                }
            }

            value.postIdentifierToOpen?.let { postId ->
                PostDetailActivity.Starter.start(activity, postId)
                activity.viewModel.uiState.value.postIdentifierToOpen = null
            }

            // Handle image picker dialog visibility
            value.showImagePicker?.let { isImagePicker ->
                // Dismiss the progress dialog
                activity.progressDialog?.dismiss()
                activity.progressDialog = null
                // When this is false, dialogMessage must be non-null or the !! below throws. A
                // blank message shows no dialog.
                if (isImagePicker) {
                    // pendingError holds an image Uri string here. Empty means the gallery picker
                    // opens; any other value is parsed and sent to the cropper.
                    if (activity.viewModel.pendingError.isEmpty()) {
                        // Show image picker
                        HomeActivity.launchImagePicker(activity, fromGallery = true)
                    } else {
                        // Show cropper for pending image
                        val uri = Uri.parse(activity.viewModel.pendingError)
                        // Cleared before cropping so a later picker request does not crop the same
                        // Uri again.
                        activity.viewModel.pendingError = ""
                        // Populate valid file data
                        activity.selectedImageInfo = infoFromGallery()
                        activity.cropImage(uri)
                    }
                } else {
                    // Show error dialog unless the message is blank
                    value.dialogMessage!!.takeUnless { it.isBlank() }?.let { errorMessage ->
                       ErrorDialog(errorMessage).show(activity.supportFragmentManager)
                    }
                }
                activity.viewModel.uiState.apply {
                    // Through update, both fields are reset in one replacement of the state value.
                    update { it.copy(showImagePicker = null, dialogMessage = null) }
                }
            }
            value.openPlaylist?.let { openPlaylist ->
                // Dismiss the progress dialog
                activity.progressDialog?.dismiss()
                activity.progressDialog = null
                // When openPlaylist is false, only the progress dialog is dismissed, and the
                // playlist fields stay as they are.
                if (openPlaylist) {
                    // When openPlaylist is true, playlistIdentifier and playlistMusics must both
                    // be set, or !! throws before anything is reset.
                    val playlistId = value.playlistIdentifier!!
                    val musics = value.playlistMusics!!
                    activity.viewModel.uiState.apply {
                        update {
                            it.copy(
                                playlistIdentifier = null,
                                playlistMusics = null,
                                openPlaylist = null,
                            )
                        }
                    }
                    val intent = Intent(activity, PlaylistDetailActivity::class.java).apply {
                        val bundle = Bundle()
                        val al: ArrayList<DeviceMusic> = ArrayList()
                        // The musics are copied into an ArrayList because putParcelableArrayList
                        // takes one. PlaylistDetailActivity receives them under "playlist_musics"
                        // and the id under "playlist_identifier".
                        al.addAll(musics)
                        bundle.putString("playlist_identifier", playlistId)
                        bundle.putParcelableArrayList("playlist_musics", al)
                        putExtras(bundle)
                    }
                    activity.startActivity(intent)
                }
            }
        }
    }
    }
