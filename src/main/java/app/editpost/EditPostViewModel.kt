// View model of the edit-post screen: the post being edited, its location choice, and save/delete.
package app.editpost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.PostApi2
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.ui.view.edit_post.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditPostViewModel(val repository: PostApi2) : ViewModel() {

    val state = MutableStateFlow(EditPostState())

    /** The post from the "post" extra; edits are applied to this copy before saving. */
    var post: Post? = null

    /** False while an edit request is in flight, so a second save click is ignored. */
    @JvmField
    var canSubmit = true

    /** The jobs write the same flag under this name. */
    var isSubmitting: Boolean
        get() = canSubmit
        set(value) {
            canSubmit = value
        }

    fun toggleOnlyInMap(onlyInMap: Boolean) {
        post?.showOnlyInMap = onlyInMap
    }

    /** A post is its image, so removing the image removes the post. */
    fun removeImage() = deletePost()

    fun deletePost() {
        val post = post ?: return
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            repository.deletePost(post.identifier, post.lat, post.lng).collect { response ->
                if (response is Success<*>) {
                    state.update { it.copy(isLoading = false, removeSuccess = ActionResult(true)) }
                } else if (response is Failure) {
                    state.update { it.copy(isLoading = false, error = response.error.message.orEmpty()) }
                }
            }
        }
    }

    /**
     * Save (ClickDispatcher kind 10): applies the form to the post copy and sends it through
     * EditNewPostJob, whose arguments follow PostApi2.editPost's order.
     */
    fun updatePost(
        body: String, canComment: Boolean, canRate: Boolean, isGhost: Boolean, isPrivate: Boolean,
        showOnlyInMap: Boolean, lat: String, lng: String,
    ) {
        val post = post ?: return
        if (!canSubmit) return
        post.body = body; post.canComment = canComment; post.canRate = canRate; post.isGhost = isGhost
        post.isPrivate = isPrivate; post.showOnlyInMap = showOnlyInMap
        viewModelScope.launch {
            EditNewPostJob(
                this@EditPostViewModel, body, canComment, canRate, isGhost, isPrivate, showOnlyInMap, lat, lng
            ).run()
            // ResponseEmitter reports through done and errorMessage; the screen reads postSuccess
            // and error.
            state.update {
                if (it.done != null) {
                    it.copy(isLoading = false, done = null, postSuccess = ActionResult(true))
                } else {
                    it.copy(isLoading = false, error = it.errorMessage.orEmpty())
                }
            }
        }
    }

    /** Centres the choice on the post's own location, the centre of the 500 m editing area. */
    fun searchLocation() {
        state.update { it.copy(addLocation = Resource.Success(postLocation() ?: return)) }
    }

    fun getCurrentLocation(retry: Boolean = false) {
        val location = postLocation() ?: return
        state.update { it.copy(isOfflineLocationRetry = retry, currentLocation = Resource.Success(location)) }
    }

    fun getLiveLocation() = getCurrentLocation(false)

    private fun postLocation(): PickedLocation? {
        val post = post ?: return null
        val lat = post.lat.toDouble()
        val lng = post.lng.toDouble()
        return PickedLocation(lat, lng, "$lat, $lng")
    }

    fun setLocationChanged(changed: Boolean) {
        state.update { it.copy(hasLocationChange = changed) }
    }

    fun resetLocationChanged() = setLocationChanged(false)

    /** Called once a picked location is on the map (save sends the map's centre): consumes the result. */
    fun saveLocationAdded() {
        state.update {
            it.copy(isLocationSaved = true, addLocation = Resource.Loading, currentLocation = Resource.Loading)
        }
    }

    /** After a save the picked location is the post's location. */
    fun saveLocationSaved() {
        state.update { it.copy(isLocationSaved = true) }
    }

    fun resetSaveSuccess() {
        state.update { it.copy(postSuccess = ActionResult()) }
    }

    fun resetDeleteSuccess() {
        state.update { it.copy(removeSuccess = ActionResult()) }
    }

    /** Shows message and consumes the failed lookup so it is not handled again. */
    fun error(message: String) {
        state.update {
            it.copy(error = message, addLocation = Resource.Loading, currentLocation = Resource.Loading)
        }
    }

    fun resetError() {
        state.update { it.copy(error = "") }
    }
}
