/*
 * Edits an existing post passed in the launching intent under "post". The form, the checkboxes and
 * the image are filled from it, and a satellite map centred on its coordinates lets the user drag
 * a marker or pick a new location. onCreate wires the views to EditPostViewModel and starts
 * observeState, which redraws the screen from each state emission. onMapReady can arrive later
 * than the first states, so code that needs mMap or mapReady waits on the mapReady deferred. A
 * location found by search or by current position replaces the marker, draws a 500 m circle and
 * limits the camera target to a box around it. A successful save opens the post's map detail
 * screen and closes this one; a successful delete just closes it.
 */
package com.torletor.memorial.ui.view.edit_post

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.InjectableActivity
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.torletor.memorial.R
import com.torletor.memorial.domain.model.Post
import app.ui.binding.EditPostBinding
import app.editpost.EditPostViewModel
import app.media.AppUtilsKt
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.location.tracking.LocationTracker

/**
 * Passes 2 to InjectableActivity. Registers itself through getMapAsync in onCreate, so onMapReady
 * is called back once the map fragment has its GoogleMap.
 */
class EditPostActivity : InjectableActivity(2), OnMapReadyCallback {


    val viewModel: EditPostViewModel by viewModels()


    /**
     * Built on first access with no synchronisation; setContentView in onCreate is its first
     * reader.
     */
    val binding: EditPostBinding by lazy(LazyThreadSafetyMode.NONE) {
        EditPostBinding.inflate(layoutInflater)
    }


    /**
     * Injected dependency; onMapReady uses it to build the initial 500 m camera-target bounds
     * around the post.
     */
    @Inject
    lateinit var locationHelper: LocationTracker
    /**
     * Assigned only in onMapReady; reading it earlier throws UninitializedPropertyAccessException,
     * which is why googleMap checks isInitialized and observeState awaits mapReady first.
     */
    private lateinit var mMap: GoogleMap

    /** The map once onMapReady has run, else null (read by the map-type toggle, auth2.ClickHandler kind 11). */
    val googleMap: GoogleMap? get() = if (::mMap.isInitialized) mMap else null
    /**
     * The one marker on the map. It is swapped for a new one whenever a location result arrives,
     * and the camera-move listener keeps it on the camera target.
     */
    private lateinit var mapMarker: Marker
    /**
     * Completed as the last step of onMapReady, after the marker and bounds exist. A location
     * result that arrives before then suspends on await instead of touching an unset mMap.
     */
    private val mapReady = CompletableDeferred<Unit>()

    /**
     * Enabled from creation and registered at the end of onCreate. btnBack routes through the
     * dispatcher, so both the button and system back end in finish().
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // On API 33 and later this uses the typed getParcelable overload; older versions fall back
        // to the deprecated one. A missing extra leaves post null, and the !! below then throws.
        viewModel.post = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("post", Post::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable<Post>("post")
        }

        // The layout must hold a SupportMapFragment with id map, or this cast throws. getMapAsync
        // later delivers the map to onMapReady.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.cbOnlyMap.setOnCheckedChangeListener { _, checked -> viewModel.toggleOnlyInMap(checked) }
        binding.btnRemove.setOnClickListener { viewModel.removeImage() }
        binding.btnDelete.setOnClickListener { viewModel.deletePost() }
        // The save handler reads the form and the map centre (ClickDispatcher kind 10).
        binding.btnSave.setOnClickListener(app.click.ClickDispatcher(this, 10))
        binding.btnAddLocation.setOnClickListener { viewModel.searchLocation() }
        binding.btnCurrentLocation.setOnClickListener { viewModel.getCurrentLocation() }
        // The info buttons show the screen's hints (the popups these click handlers hold for it).
        findViewById<android.view.View>(R.id.editPostInfoNavigation).setOnClickListener(app.click.NavigationClickListener(this, 10))
        findViewById<android.view.View>(R.id.editPostInfoOptions).setOnClickListener(app.click.MixedClickListener(this, 11))
        findViewById<android.view.View>(R.id.editPostInfoShare).setOnClickListener(app.click.ShareAndEditClickListener(this, 12))
        // On a touch while no location change is flagged, the scroll view tells its parents not to
        // intercept the gesture. setLocationChanged(true) is posted to run after the event, which
        // enables Save. Returning false lets the view still handle the touch itself.
        binding.sv.setOnTouchListener { _, _ ->
            when (viewModel.state.value.hasLocationChange) {
                false -> {
                    binding.sv.requestDisallowInterceptTouchEvent(true)
                    binding.sv.post { viewModel.setLocationChanged(true) }
                }

                else -> Unit
            }
            return@setOnTouchListener false
        }
        // Throws if the intent carried no post. medias.first() also throws if the post has no
        // media.
        val post = viewModel.post!!
        // Only the last "/" segment of the first media's thumbnail is kept and sent as the path
        // query parameter of a fixed image host; for example "a/b/c.jpg" becomes "c.jpg".
        Glide.with(this)
            .load(
                post.medias.first().thumbnail
                    .split("/").last()
                    .let { "https://static.photohost.example/image?path=$it" }
            )
            .into(binding.ivImage)
        binding.etBody.setText(AppUtilsKt.unescapeNewlines(post.body))

        // The checkboxes mirror the post's flags. cbOnlyMap's listener is already attached, so
        // checking it here also calls toggleOnlyInMap(true) when showOnlyInMap is true.
        binding.cbComment.isChecked = post.canComment
        binding.cbRate.isChecked = post.canRate
        binding.cbGhost.isChecked = post.isGhost
        binding.cbPrivate.isChecked = post.isPrivate
        binding.cbOnlyMap.isChecked = post.showOnlyInMap


        // observeState suspends for as long as the state flow is collected, so this coroutine
        // lives until lifecycleScope is cancelled.
        lifecycleScope.launch {
            observeState()
        }
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    /**
     * Sets up the map once it is available: satellite view, gestures and controls on, and the
     * camera at zoom 20 with no tilt or bearing over the post's coordinates. A marker is placed
     * there, and the camera target is fenced to 500 m. mapReady completes last, so waiting code
     * always finds the marker and the bounds in place.
     */
    override fun onMapReady(map: GoogleMap) {

        mMap = map
        map.mapType = GoogleMap.MAP_TYPE_SATELLITE
        mMap.uiSettings.apply {
            isZoomControlsEnabled = true
            isZoomGesturesEnabled = true
            isMapToolbarEnabled = true
            // With scroll gestures on, the map can be panned by dragging.
            isScrollGesturesEnabled = true
            isCompassEnabled = true
            isRotateGesturesEnabled = true
        }
        mMap.isMyLocationEnabled = false
        val latLngCamera =
            LatLng(viewModel.post!!.lat.toDouble(), viewModel.post!!.lng.toDouble())
        mMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(latLngCamera, 20f, .0f, .0f)
            )
        )
        // R.drawable.marker must be a bitmap drawable, or this cast throws ClassCastException.
        val bitmapDraw = getDrawable(R.drawable.marker) as BitmapDrawable
        val markerOption = MarkerOptions().apply {
            position(latLngCamera)
            icon(BitmapDescriptorFactory.fromBitmap(bitmapDraw.bitmap))
        }
        mapMarker = mMap.addMarker(markerOption)!!
        // The marker follows the camera target on every move, so panning the map is how the pin is
        // moved. The save handler then reads the map centre.
        map.setOnCameraMoveListener {
            mapMarker.position = mMap.cameraPosition.target
        }
        // Keep the camera target within 500 m of the post's location.
        val latLngBounds = locationHelper.calculateBounds(latLngCamera, 500.0)
        mMap.setLatLngBoundsForCameraTarget(latLngBounds)
        mapReady.complete(Unit)
    }


    /**
     * Each emission runs every section below in order, so the screen always reflects the whole
     * state. collectLatest cancels an emission's block if a newer state arrives while it is
     * suspended, which here can only happen at mapReady.await.
     */
    private suspend fun observeState() {
        viewModel.state.collectLatest {
            when (it.isLoading) {
                true -> {
                    binding.load.show(true)
                }

                false -> {

                    binding.load.show(false)
                }
            }
            // After a save, the updated post goes to MapLocationDetailActivity, which shows an
            // update dialog. The success and location flags are then reset in the view model so
            // that a later emission does not start the screen again.
            when (it.postSuccess.isSuccess) {
                true -> {
                    val post = viewModel.post
                    startActivity(Intent(this, MapLocationDetailActivity::class.java).apply {
                        putExtra(Constants.POST_KEY, post)
                        putExtra(Constants.SHOW_UPDATE_DIALOG, true)
                    })
                    finish()
                    viewModel.resetSaveSuccess()
                    viewModel.saveLocationSaved()
                    viewModel.resetLocationChanged()
                }

                false -> Unit
            }
            // A successful delete closes the screen, and resetDeleteSuccess clears the flag.
            when (it.removeSuccess.isSuccess) {
                true -> {
                    finish()
                    viewModel.resetDeleteSuccess()
                }

                false -> Unit
            }
            // A non-empty error is shown for 3000 ms. resetError then clears it in the view model,
            // so the next emission with an empty error leaves the hidden view alone.
            when (it.error.isEmpty()) {
                true -> Unit
                false -> {
                    binding.error.text = it.error
                    binding.error.show(true)
                    binding.error.postDelay(3000L) {
                        viewModel.resetError()
                        binding.error.show(false)
                        binding.error.text = ""
                    }
                }
            }
            // Green tint and "Location already selected" while a location is saved; otherwise the
            // tint is cleared and "Add Location" is shown.
            when (it.isLocationSaved) {
                true -> {
                    binding.vCurrentLoc.background.setTintList(
                        colorStateList(R.color.tint_button_green)
                    )
                    binding.tvLocation.text = "Location already selected"
                }

                false -> {
                    binding.vCurrentLoc.background.setTintList(null)
                    binding.tvLocation.text = "Add Location"
                }
            }
            // Save is enabled and at full opacity only once a location change is flagged;
            // otherwise it is untinted, at 40% opacity and disabled.
            when (it.hasLocationChange) {
                true -> {
                    binding.btnSave.background.setTintList(
                        colorStateList(R.color.tint_primary)
                    )
                    binding.btnSave.alpha = 1f
                    binding.btnSave.isEnabled = true
                }

                false -> {
                    binding.btnSave.background.setTintList(null)
                    binding.btnSave.alpha = .4f
                    binding.btnSave.isEnabled = false
                }
            }
            when (val res = it.addLocation) {
                is Resource.Success -> {
                    // While loading, the rest of this emission is skipped, including the
                    // currentLocation section; a later emission with isLoading false applies it.
                    if (it.isLoading) {
                        return@collectLatest
                    }
                    // The map and its marker exist only once onMapReady has run.
                    mapReady.await()
                    binding.vCurrentLoc.background.setTintList(
                        colorStateList(R.color.tint_button_green)
                    )
                    binding.tvLocation.text = "Location already selected"
                    // The old 500 m fence is cleared first, so the camera can move to a new spot
                    // outside it.
                    mMap.setLatLngBoundsForCameraTarget(null)
                    val location = res.data
                    // The previous marker is removed and mapMarker is reassigned below, so the
                    // camera-move listener moves the new marker.
                    mapMarker.remove()
                    val myLatLng = LatLng(location.lat, location.lng)
                    mMap.addCircle(
                        CircleOptions().center(myLatLng)
                            .radius(500.0).apply {
                                strokeColor(
                                    applicationContext.getColor(R.color.map_circle_color_stroke)
                                )
                                fillColor(
                                    applicationContext.getColor(R.color.map_circle_color_fill)
                                )
                            }
                    )
                    val bitmapDraw =
                        getDrawable(R.drawable.marker) as BitmapDrawable
                    val markerOption = MarkerOptions().apply {
                        position(myLatLng)
                        icon(BitmapDescriptorFactory.fromBitmap(bitmapDraw.bitmap))
                    }
                    mapMarker = mMap.addMarker(markerOption)!!
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.lat, location.lng),
                            20f
                        )
                    )
                    // Builds a box about 500 m on each side of the new location. Example: 500 /
                    // 6371000 ≈ 7.85e-5 rad ≈ 0.0045° of latitude. At latitude 60°, cos = 0.5, so
                    // the longitude span is 500 / (6371000 × 0.5) ≈ 1.57e-4 rad ≈ 0.009°. The span
                    // in degrees grows as the latitude moves away from the equator.
                    val latLng = myLatLng
                    val radius = 500.0
                    val latitude = latLng.latitude
                    val longitude = latLng.longitude
                    val latRadian = java.lang.Math.toRadians(latitude)
                    val earthRadius = 6371000.0 // meters
                    val latDegrees = radius / earthRadius
                    val latitudeNorth =
                        latitude + java.lang.Math.toDegrees(latDegrees)
                    val latitudeSouth =
                        latitude - java.lang.Math.toDegrees(latDegrees)
                    val longDegrees =
                        radius / (earthRadius * Math.cos(latRadian))
                    val longitudeEast =
                        longitude + java.lang.Math.toDegrees(longDegrees)
                    val longitudeWest =
                        longitude - java.lang.Math.toDegrees(longDegrees)
                    val southwest = LatLng(latitudeSouth, longitudeWest)
                    val northeast = LatLng(latitudeNorth, longitudeEast)
                    val latLngBounds = LatLngBounds(southwest, northeast)
                    mMap.setLatLngBoundsForCameraTarget(latLngBounds)
                    // Marks the location as saved and changed, which tints the location button and
                    // enables Save on the next emission.
                    viewModel.saveLocationAdded()
                    viewModel.setLocationChanged(true)
                    binding.etLocation.text = Editable.Factory.getInstance()
                        .newEditable(location.address)
                }

                is Resource.Error -> {
                    // If the failure has a cause, a current-location lookup is started with true;
                    // either way the message goes to viewModel.error, which drives the 3 s error
                    // banner.
                    binding.error.text = res.exception!!.message
                    if (res.exception.cause != null) {
                        viewModel.getCurrentLocation(true)
                    }
                    viewModel.error(res.exception.message ?: "Unknown error")
                }

                is Resource.Loading -> Unit
            }
            // Handled like addLocation, but with the GPS result instead of a searched address.
            when (val res = it.currentLocation) {
                is Resource.Success -> {
                    if (it.isLoading) {
                        return@collectLatest
                    }
                    // The map and its marker exist only once onMapReady has run.
                    mapReady.await()
                    binding.vCurrentLoc.background.setTintList(
                        colorStateList(R.color.tint_button_green)
                    )
                    binding.tvLocation.text = "Location already selected"
                    mMap.setLatLngBoundsForCameraTarget(null)
                    val location = res.data
                    mapMarker.remove()
                    val myLatLng = LatLng(location.lat, location.lng)
                    mMap.addCircle(
                        CircleOptions().center(myLatLng)
                            .radius(500.0).apply {
                                strokeColor(
                                    applicationContext.getColor(R.color.map_circle_color_stroke)
                                )
                                fillColor(
                                    applicationContext.getColor(R.color.map_circle_color_fill)
                                )
                            }
                    )
                    val bitmapDraw =
                        getDrawable(R.drawable.marker) as BitmapDrawable
                    val markerOption = MarkerOptions().apply {
                        position(myLatLng)
                        icon(BitmapDescriptorFactory.fromBitmap(bitmapDraw.bitmap))
                    }
                    mapMarker = mMap.addMarker(markerOption)!!
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.lat, location.lng),
                            20f
                        )
                    )
                    val latLng = myLatLng
                    val radius = 500.0
                    val latitude = latLng.latitude
                    val longitude = latLng.longitude
                    val latRadian = java.lang.Math.toRadians(latitude)
                    val earthRadius = 6371000.0 // meters
                    val latDegrees = radius / earthRadius
                    val latitudeNorth =
                        latitude + java.lang.Math.toDegrees(latDegrees)
                    val latitudeSouth =
                        latitude - java.lang.Math.toDegrees(latDegrees)
                    val longDegrees =
                        radius / (earthRadius * Math.cos(latRadian))
                    val longitudeEast =
                        longitude + java.lang.Math.toDegrees(longDegrees)
                    val longitudeWest =
                        longitude - java.lang.Math.toDegrees(longDegrees)
                    val southwest = LatLng(latitudeSouth, longitudeWest)
                    val northeast = LatLng(latitudeNorth, longitudeEast)
                    val latLngBounds = LatLngBounds(southwest, northeast)
                    mMap.setLatLngBoundsForCameraTarget(latLngBounds)
                    viewModel.saveLocationAdded()
                    viewModel.setLocationChanged(true)
                    binding.etLocation.text = Editable.Factory.getInstance()
                        .newEditable(location.address)
                }

                is Resource.Error -> {
                    binding.error.text = res.exception!!.message
                    // On the offline-retry path, a failure with a cause switches to
                    // getLiveLocation. Otherwise it retries getCurrentLocation(true), as for
                    // addLocation.
                    when (it.isOfflineLocationRetry) {
                        true -> {
                            binding.error.text =
                                "Location service won't reply. Check GPS dude."
                            if (res.exception.cause != null) {
                                viewModel.getLiveLocation()
                            }
                            viewModel.error(res.exception.message ?: "Unknown error")
                        }

                        false -> {
                            binding.error.text = res.exception.message
                            if (res.exception.cause != null) {
                                viewModel.getCurrentLocation(true)
                            }
                            viewModel.error(res.exception.message ?: "Unknown error")
                        }
                    }
                }

                is Resource.Loading -> Unit
            }

        }
    }




    companion object {
        // read by ClickDispatcher (kind 10) before it casts its target
        @JvmField val UNSET_VALUE = 0
        @JvmField val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0
    }
}
