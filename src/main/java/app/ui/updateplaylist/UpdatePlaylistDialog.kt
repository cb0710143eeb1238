/*
 * A dialog that shows a playlist's title and a map centred on its stored coordinates, and saves
 * changes through UpdatePlaylistViewModel. onViewCreated fills the title and requests the map;
 * onMapReady configures the map, centres the camera and places a single marker. Saving is handled
 * by ActivityClickListener, while a state collector turns the save button into a progress view
 * during loading and, once isSuccess is set, either hands the updated playlist to the caller and
 * dismisses or shows an error toast.
 */
package app.ui.updateplaylist

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.bridge.DelegatingCallback
import app.post.adapter.ActivityClickListener
import app.ui.binding.SearchBinding
import app.ui.createLocation
import app.ui.showToast as showFragmentToast
import app.view.hide
import app.view.show
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.torletor.memorial.R
import com.torletor.memorial.domain.model.Playlist
import com.torletor.memorial.domain.model.UpdatedPlaylist
import kotlinx.coroutines.launch

class UpdatePlaylistDialog(
    @JvmField val playlist: Playlist,
    private val onPlaylistUpdated: (UpdatedPlaylist) -> Unit
) : DialogFragment(), OnMapReadyCallback {

    /**
     * Built on first access, which is onCreateView returning its root; NONE does no locking, so
     * access has to stay on one thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        SearchBinding.inflate(layoutInflater)
    }

    /**
     * Kept as the Lazy itself rather than through by, so readers call viewModel.value and the
     * model is built on that first read with the factory below.
     */
    @JvmField val viewModel: Lazy<UpdatePlaylistViewModel> = viewModels()

    /** The host activity's Hilt view-model factory, which holds this dialog's view model. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Assigned only in onMapReady, which is why the location button checks isInitialized before
     * using it.
     */
    lateinit var mMap: GoogleMap

    @JvmField var marker: Marker? = null

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        with(googleMap.uiSettings) {
            isMapToolbarEnabled = false
            isZoomControlsEnabled = false
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isCompassEnabled = false
        }

        // The playlist's stored coordinates feed both the camera target and the marker position
        // below.
        val location = createLocation(playlist.lat, playlist.lng)

        // Zoom 20, with tilt and bearing both zero.
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(
            CameraPosition(LatLng(location.latitude, location.longitude), 20f, 0f, 0f)
        ))

        val drawable = requireContext().getDrawable(R.drawable.red_marker) as BitmapDrawable
        val markerOptions = MarkerOptions()
            .position(LatLng(location.latitude, location.longitude))
            .icon(BitmapDescriptorFactory.fromBitmap(drawable.bitmap))
        // Removing the old marker keeps exactly one on the map when onMapReady runs again from the
        // location button.
        marker?.remove()
        marker = mMap.addMarker(markerOptions)!!

        // The marker follows the camera, so the playlist moves to the map centre.
        googleMap.setOnCameraMoveListener(DelegatingCallback(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.playlistTitle.setText(playlist.title)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync(this)

        binding.locationButton.setOnClickListener {
            // Rerunning onMapReady recentres on the playlist's stored coordinates and replaces the
            // marker; before the map is ready, a click does nothing.
            if (::mMap.isInitialized) onMapReady(mMap)
        }

        binding.saveButton.setOnClickListener(ActivityClickListener(this, 10))

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        // Runs on the fragment's lifecycleScope, so collection stops when the fragment is
        // destroyed.
        lifecycleScope.launch {
            viewModel.value.state.collect {
                if (it.isLoading) {
                    // The label is cleared and the button disabled so the progress bar stands in
                    // for it and a second save cannot start mid-request.
                    binding.saveButton.text = ""
                    binding.saveButton.isEnabled = false
                    binding.progressBar.show()
                } else {
                    binding.progressBar.hide()
                    binding.saveButton.isEnabled = true
                    binding.saveButton.text = getString(R.string.save)
                }

                // Null means no result yet; on true, updatedPlaylist was set in the same state
                // copy, and the fallback toast covers failures with no message id.
                it.isSuccess?.let { success ->
                    if (success) {
                        onPlaylistUpdated(it.updatedPlaylist!!)
                        showFragmentToast(R.string.playlist_update_success)
                        dismiss()
                    } else {
                        showFragmentToast(it.errorMessageId ?: R.string.something_went_wrong)
                    }
                }
            }
        }
    }
}
