package app.ui.updateplaylist

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SearchBinding
import app.ui.createLocation
import app.ui.showFragmentToast
import app.view.hide
import app.view.show
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.torletor.memorial.R
import com.torletor.memorial.domain.model.Playlist
import com.torletor.memorial.domain.model.UpdatedPlaylist
import kotlinx.coroutines.launch

class UpdatePlaylistDialog(
    private val playlist: Playlist,
    private val onPlaylistUpdated: (UpdatedPlaylist) -> Unit
) : DialogFragment(), L2.d_2 {

    /**
     * Unsynchronized lazy: the binding must only be touched from the main thread, which is where
     * fragment callbacks and click listeners run.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SearchBinding.inflate(layoutInflater)
    }

    private val viewModel: UpdatePlaylistViewModel by viewModels()

    private lateinit var mMap: L2.b_2

    private var marker: N2.c_2? = null

    /**
     * Runs once the map requested in onViewCreated is ready. The location button calls it again to
     * re-centre on the playlist's stored position.
     */
    override fun h(googleMap: L2.b_2) {
        mMap = googleMap
        with(googleMap.e()) {
            o()
            q()
            try {
                (q as M2.d_2).R0()
            } catch (e: RemoteException) {
                throw C6.z_2(e)
            }
            p(false)
            k()
            m()
        }

        val location = createLocation(playlist.lat, playlist.lng)

        // Zoom 20 with zero tilt and zero bearing gives a close, flat, north-up view of the
        // playlist location.
        mMap.b(C2.i_2.p(
            CameraPosition(LatLng(location.latitude, location.longitude), 20f, 0f, 0f)
        ))

        // The resource must be a bitmap drawable. A vector or other drawable type would make this
        // cast throw.
        val drawable = requireContext().getDrawable(R.drawable.red_marker) as BitmapDrawable
        val markerOptions = N2.d_2()
        markerOptions.q = LatLng(location.latitude, location.longitude)
        markerOptions.t = C1.d_2.h(drawable.bitmap)
        marker = mMap.a(markerOptions)!!

        googleMap.g {

        }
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
        binding.playlistTitle.text = playlist.title
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync(this)

        binding.locationButton.setOnClickListener {
            h(mMap)
        }

        binding.saveButton.setOnClickListener {
            viewModel.updatePlaylist(binding.playlistTitle.text.toString(),
                playlist.title, playlist.lat.toFloat(),
                playlist.lng.toFloat())
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        lifecycleScope.launch {
            viewModel.state.collect {
                if (it.isLoading) {
                    // A blank, disabled button while loading keeps the save from being sent twice
                    // before the result arrives.
                    binding.saveButton.text = ""
                    binding.saveButton.isEnabled = false
                    binding.progressBar.show()
                } else {
                    binding.progressBar.hide()
                    binding.saveButton.isEnabled = true
                    binding.saveButton.text = getString(R.string.save)
                }

                // Null means there is no result yet, so nothing is shown while idle or loading.
                it.isSuccess?.let { success ->
                    if (success) {
                        // updatedPlaylist is set in the same state update that sets isSuccess to
                        // true, so it is non-null here.
                        onPlaylistUpdated(it.updatedPlaylist!!)
                        showFragmentToast(R.string.playlist_update_success)
                        dismiss()
                    } else {
                        // Falls back to the generic message when the failure carries no message
                        // id.
                        showFragmentToast(it.errorMessageId ?: R.string.something_went_wrong)
                    }
                }
            }
        }
    }
}
