// UI state of the edit-post screen: loading, save/delete results, errors and the location choice.
package app.editpost

import com.torletor.memorial.ui.view.edit_post.Resource

/** Outcome flag of a save or delete; isSuccess is reset once the screen has acted on it. */
data class ActionResult(val isSuccess: Boolean = false)

/** A location picked on the map, with the address shown for it. */
data class PickedLocation(val lat: Double, val lng: Double, val address: String)

data class EditPostState(
    val isLoading: Boolean = false,
    val postSuccess: ActionResult = ActionResult(),
    val removeSuccess: ActionResult = ActionResult(),
    val error: String = "",
    val isLocationSaved: Boolean = false,
    val hasLocationChange: Boolean = false,
    val addLocation: Resource<PickedLocation> = Resource.Loading,
    val currentLocation: Resource<PickedLocation> = Resource.Loading,
    val isOfflineLocationRetry: Boolean = false,
    /** Set by ResponseEmitter when the server accepted the edit. */
    val done: Unit? = null,
    var errorResId: Int? = null,
    var errorMessage: String? = null
)
