/*
 * Builds the screen for composing a post from an image: onCreate reads intent extras into the view
 * model, loads the image preview, wires the form listeners, starts a state-observing coroutine and
 * requests the map asynchronously. onMapReady later assigns mMap, sets up the camera and the
 * marker, and registers a camera-move listener. moveCameraTo and submitPost both read mMap, so
 * neither may run before onMapReady. submitPost gathers the form controls and the map camera's
 * centre and passes them to a coroutine in the view model's scope.
 */
package com.torletor.memorial.ui.view.new_post

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.click.ClickDispatcher
import app.click.ClickHandler
import app.click.GeneratedActivityBase
import app.click.MixedClickListener
import app.click.NavigationClickListener
import app.click.ShareAndEditClickListener
import app.focus.FocusChangeHandler
import app.media2.ActivityResultHandler
import app.newpost.CoordinateInputListener
import app.newpost.NewPostViewModel
import app.newpost.ObserveStateCoroutine
import app.newpost.ScrollTouchListener
import app.newpost.SharePostCoroutine
import app.newpost.ToggleStateListener
import app.location.tracking.LocationTracker
import app.ui.IntentExtras
import app.ui.binding.NewPostBinding
import app.post.adapter.ActivityClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.bumptech.glide.Glide
import com.torletor.memorial.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.binding2.ViewBindingFactory2
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class NewPostActivity : GeneratedActivityBase(5), OnMapReadyCallback {

    /**
     * Scoped to this activity by the viewModels delegate, so the draft fields set in onCreate
     * survive configuration changes.
     */
    val viewModel by viewModels<NewPostViewModel>()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must happen on the main thread;
     * that read is the setContentView call in onCreate.
     */
    val binding: NewPostBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory2(this, 11).invoke() as NewPostBinding
    }

    /**
     * Assigned only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mMap: GoogleMap
    var mMarker: Marker? = null
    /**
     * Holds the intent coordinates until onMapReady can use them, since the map is not available
     * yet in onCreate.
     */
    private var mPendingLocation: LatLng? = null
    companion object {
        /**
         * Used only when moveCameraTo gets zoomCheck true; otherwise the camera zoom is 0.
         */
        private const val DEFAULT_ZOOM = 16f
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var locationHelper: LocationTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The "photo_uri" extra is kept here and later loaded by Glide as the preview image.
        viewModel.draftTitle = IntentExtras.getNonNullStringExtra(this, "photo_uri")
        // Compared below with "Pictures" and later in onMapReady with "DCIM".
        viewModel.draftLocation = IntentExtras.getNonNullStringExtra(this, "type")
        val lat = IntentExtras.getDoubleExtra(this, "lat")
        val lng = IntentExtras.getDoubleExtra(this, "lng")
        // -1.0 marks a missing coordinate, and both must be present: lat 48.1 with lng -1.0 leaves
        // mPendingLocation null.
        if (lat != -1.0 && lng != -1.0) {
            mPendingLocation = LatLng(lat, lng)
        }
        viewModel.selectedIndex  = IntentExtras.getIntExtra(this, "send_from_gallery_price")
        // Only for "Pictures" are the price (formatted from selectedIndex) and the coordinates
        // input made visible.
        if(viewModel.draftLocation == "Pictures"){
            binding.priceText.text = getString(R.string.img_price,viewModel.selectedIndex)
            binding.priceText.visibility = View.VISIBLE
            binding.coordinatesInput.visibility = View.VISIBLE
        }
        Glide.with(this).load(viewModel.draftTitle).into(binding.imagePreview)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        binding.backButton.setOnClickListener(ActivityClickListener(this, 14));
        binding.submitButton.setOnClickListener(ClickDispatcher(this, 13));
        binding.optionsButton.setOnClickListener(MixedClickListener(this, 13));
        binding.shareButton.setOnClickListener(ShareAndEditClickListener(this, 14));
        binding.navigationButton.setOnClickListener(NavigationClickListener(this, 12));
        binding.sendFromGallerySwitch.setOnCheckedChangeListener(ToggleStateListener(this));
        binding.locationButton.setOnClickListener(ClickHandler(this, 17));
        binding.scrollView.setOnTouchListener(ScrollTouchListener(this));
        binding.coordinatesInput.setOnFocusChangeListener(FocusChangeHandler(this, 1));
        binding.coordinatesInput.setOnEditorActionListener(CoordinateInputListener(this));
        // Runs on lifecycleScope, so the observer is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            ObserveStateCoroutine(this@NewPostActivity)()
        }

        onBackPressedDispatcher.addCallback(backPressedCallback)
    }


    /**
     * Property initializers run during construction, before onCreate, so this is non-null when it
     * is registered there.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }

    fun submitPost(){
        val comment = binding.bodyInput.text.toString()
        val rateable = binding.rateableCheck.isChecked
        val notifyFollowers = binding.notifyFollowersCheck.isChecked
        val pinToProfile = binding.firstOptionCheckBox.isChecked
        val gFalFound = binding.secondOptionCheckBox.isChecked
        val sendFromGalleryFound = binding.sendFromGallerySwitch.isChecked
        // The position sent is the camera centre, not the marker's stored position, converted to
        // strings.
        val latitude = mMap.cameraPosition.target.latitude.toString()
        val longitude = mMap.cameraPosition.target.longitude.toString()

        // The switches by view id: rateableCheck is comments, sendFromGallerySwitch ratings,
        // notifyFollowersCheck ghost, secondOptionCheckBox private and firstOptionCheckBox
        // only-on-map, passed in newPost's order (canComment, canRate, isGhost, isPrivate, showOnlyInMap).
        viewModel.viewModelScope.launch {
            // Launched in viewModelScope, so it is tied to the view model's lifetime rather than
            // to the activity's lifecycle.
            SharePostCoroutine(viewModel,comment,latitude,longitude,rateable,sendFromGalleryFound,notifyFollowers,gFalFound,pinToProfile)()
        }
    }

    /**
     * Moves the camera with bearing and tilt 0; for example (10, 20) with zoomCheck true gives
     * zoom 16, and with false gives zoom 0. A null location throws NullPointerException.
     */
    fun moveCameraTo(location: LatLng?, zoomCheck: Boolean) {
        if (location == null) throw NullPointerException("location must not be null.")
        val zoom = if (zoomCheck) DEFAULT_ZOOM else 0f
        val update =
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(location, zoom, 0f, 0f)
            )
        mMap.moveCamera(update)

        // The marker is added only when none exists yet; an existing marker is not moved here.
        if (mMarker == null) {
            val bitmapDrawable = getDrawable(2131231297) as BitmapDrawable
            val markerOptions = MarkerOptions()
            markerOptions.position(location)
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmapDrawable.bitmap))

            // The !! throws if addMarker returns null.
            mMarker = mMap.addMarker(markerOptions)!!
        }
    }

    override fun onMapReady(map: GoogleMap) {
        mMap = map

        val uiSettings = mMap.uiSettings
        // Turns off the built-in map controls so the map is positioned only by this activity and
        // by gestures.
        uiSettings.isMapToolbarEnabled = false
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isTiltGesturesEnabled = false
        uiSettings.isCompassEnabled = false

        val location =  viewModel.draftLocation
        val pending = mPendingLocation
        if (location == "DCIM") {
            // A camera photo is pinned where it was taken, so the map is not moved by hand.
            mMap.uiSettings.setAllGesturesEnabled(false)
        }
        // Branch order matters: the intent coordinates win only outside "DCIM". A "DCIM" draft
        // with coordinates falls through to the last tracked location at zoom 0, and with neither,
        // a marker is placed at the default camera target.
        if (location != "DCIM" && pending != null) {
            this.moveCameraTo(pending, true)
        } else if (locationHelper.lastLocation != null) {
            this.moveCameraTo(LatLng(locationHelper.lastLocation!!.latitude, locationHelper.lastLocation!!.longitude), false)
        } else {
            // No known position: place the marker at the current camera target
            val bitmapDrawable = getDrawable(2131231297) as BitmapDrawable
            val markerOptions = MarkerOptions()
            markerOptions.position(mMap.cameraPosition.target)
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmapDrawable.bitmap))

            mMarker = mMap.addMarker(markerOptions)!!
        }

        // Registered only after every branch above has positioned the camera or placed the marker.
        map.setOnCameraMoveListener(ActivityResultHandler(this,3))
    }



}
