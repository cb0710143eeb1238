/*
 * The home screen of the app. onCreate checks a stored login flag and sends logged-out users to
 * phone verification; otherwise it wires the map, location and SignalR helpers, click listeners
 * and several lifecycle-bound observer coroutines. Images from the camera, the gallery or a share
 * intent all pass through cropImage, which reads any GPS position from EXIF and hands the file to
 * UCrop; cropLauncher then passes the result on. The location service is started from one check,
 * checkShouldStartLocationService, which runs again after permission results, location-settings
 * resolution and provider changes. The companion flags isCreated and isResumed let other classes
 * see this screen's lifecycle state.
 */
package com.torletor.memorial.ui.view.home

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import app.bridge.CrashReporter
import app.click.GeneratedActivityBase
import app.dialog.AllTimeLocationDialog
import app.dialog.LoadingDialog
import app.files.copyInputStreamToFile
import app.home.HomeViewModel
import app.home.CheckBatteryOptimizationCoroutine
import app.home.CheckLastLocationCoroutine
import app.home.InitSignalRCoroutine
import app.home.ObserveAuthStateCoroutine
import app.home.ObserveHomeStateCoroutine
import app.home.ProfileObserveCollector
import app.home.RefreshNearestObserver
import app.binding3.BindingFactory
import app.location.tracking.LocationTracker
import app.location.tracking.MapMarkerManager
import app.location.tracking.NetworkMonitor
import app.util.CoroutineUtils.Companion.logDebug
import app.adapter.HomeActivityRef
import app.map.InfoWindowAdapterStub
import app.map.OnMarkerClickStub
import app.home.ResolutionFailureListener
import app.media2.ImagePickerBuilder
import app.media2.ImageSource
import app.playlist.ui.PlaylistDetailFragment
import app.services.HomeActivityRef as AppNotificationHelper
import app.services.CallbackAdapter
import app.services.LocationProviderReceiver
import app.services.SignalRClient
import app.storage.readBoolean
import app.storage.readString
import app.ui.binding.HomeBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.firebase.messaging.FirebaseMessaging
import com.torletor.memorial.R
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.domain.model.MapMarkerInfo
import com.torletor.memorial.domain.model.SelectedImageInfo
import com.torletor.memorial.domain.model.SelectedImageInfoKt.infoFromCamera
import com.torletor.memorial.domain.model.SelectedImageInfoKt.infoFromGallery
import com.torletor.memorial.service.LocationService
import com.torletor.memorial.service.SnapService
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.IOException
import java.util.UUID
import javax.inject.Inject

/**
 * The map arrives in onMapReady after getMapAsync in onCreate. Connectivity changes reach
 * onConnectivityChanged once onCreate has subscribed to networkHelper.
 */
class HomeActivity : GeneratedActivityBase(4), OnMapReadyCallback, NetworkMonitor.NetworkListener {
    private val tag = "HomeActivity"
    val viewModel: HomeViewModel by viewModels()
    /**
     * The binding is built lazily on first use, which happens only after the login check passes.
     * No lock is used because every access runs on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { BindingFactory(this, 8).invoke() as HomeBinding }
    private val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val callbackQueue = MapMarkerManager()
    /**
     * This is set only in onMapReady, and reading it before then throws. For that reason the
     * permission result and isMapInitialized guard it with ::mMap.isInitialized.
     */
    lateinit var mMap: GoogleMap
    /**
     * This is the toggle state of the bottom sheet. The header click sets it, and resetBottomSheet
     * clears it.
     */
    @JvmField var isSheetExpanded = false
    var progressDialog: LoadingDialog? = null
    /**
     * Both service intents are built before super.onCreate and before the login check. onDestroy
     * can then stop the services even when onCreate returned early for a logged-out user.
     */
    lateinit var snapServiceIntent: Intent
    lateinit var locationServiceIntent: Intent

    @Inject
    lateinit var networkHelper: NetworkMonitor

    @Inject
    lateinit var appNotificationHelper: AppNotificationHelper

    @Inject
    lateinit var signalRClient: SignalRClient

    @Inject
    lateinit var locationHelper: LocationTracker

    @Inject
    lateinit var userInfoDatastore: UserInfoDatastore

    @Inject
    lateinit var appSettingDatastore: AppSettingDatastore

    /**
     * launchImagePicker or the media picker fills this in before cropImage runs. cropImage copies
     * it with the EXIF position and needs it to be non-null.
     */
    @JvmField var selectedImageInfo: SelectedImageInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        locationServiceIntent = Intent(this, LocationService::class.java)
        snapServiceIntent = Intent(this, SnapService::class.java)
        super.onCreate(savedInstanceState)

        // This blocks the main thread until the datastore emits its first value. A null value
        // counts as logged out.
        val isLoggedIn = runBlocking { appSettingDatastore.isLoggedIn.first() ?: false }

        // A logged-out user is sent to phone verification with a fade. The return skips all of the
        // setup below.
        if (!isLoggedIn) {
            startActivity(Intent(this, PhoneVerifyActivity::class.java))
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            finish()
            return
        }

        locationHelper.activity = this
        // This companion flag stays true until onDestroy, so code outside the activity can tell
        // the screen exists.
        isCreated = true
        setContentView(binding.root)
        serviceBinder.view = binding.snapView
        signalRClient.homeActivity = this
        // Coroutines in lifecycleScope are cancelled when the activity is destroyed, so these
        // observers cannot outlive the screen.
        lifecycleScope.launch { initSignalR() }
        lifecycleScope.launch { refreshNearestObserver() }
        networkHelper.subscribe(this, tag)
        appNotificationHelper.activity = this

        // Notification permission is a runtime request only on API 33 and later. When it is
        // missing, the location check is deferred to permissionLauncher, which runs it whatever
        // the user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                checkShouldStartLocationService()
            }
        } else {
            checkShouldStartLocationService()
        }

        binding.loadingIndicator.showProgressBar()
        binding.setListeners()
        lifecycleScope.launch { profileObserveCollector() }
        lifecycleScope.launch { observeHomeState() }
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        viewModel.checkAppUpdated()
        fetchFcmToken()
        // A stored flag opens the notifications screen at start by clicking the streetView button.
        if (readBoolean(this, "should_open_notifications")) binding.streetView.performClick()

        // A stored deep link has the form type=id. For example, "post=42" splits into ["post",
        // "42"] and loads post 42, while "playlist=7" opens the detail sheet for playlist 7. A
        // link without "=" gives one part and is ignored. Any exception is reported and does not
        // stop startup.
        readString(this, "deep_link")?.let {
            try {
                val parts = it.split("=")
                if (parts.isNotEmpty() && parts.size != 1) {
                    val type = parts[0]
                    val id = parts[1]
                    if (type == "post") {
                        viewModel.fromNotification = false
                        viewModel.initPostFromSignalR(id)
                    } else if (type == "playlist") {
                        val playlistDetailFragment = PlaylistDetailFragment(id)
                        playlistDetailFragment.showWithTimestamp(supportFragmentManager)
                    }
                }
            } catch (ex: Exception) {
                CrashReporter.getInstance().recordException(ex)
                ex.printStackTrace()
            }
        }

        // Shared-image extras are handled here for the launching intent. onNewIntent handles them
        // for intents that arrive later.
        checkExtraActionFromIntent(intent)
        lifecycleScope.launch { observeAuthState() }
        lifecycleScope.launch { refreshNearestObserver() }
        lifecycleScope.launch { checkLastLocation() }

        // Location provider on/off changes reach this activity through the receiver's homeActivity
        // reference.
        val filter = IntentFilter().apply { addAction(LocationManager.PROVIDERS_CHANGED_ACTION) }
        registerReceiver(LocationProviderReceiver().apply { homeActivity = this@HomeActivity }, filter)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only requests made with code 1121 are handled here. If any permission was granted and
        // the map is ready, the my-location layer is turned on; the service check runs in either
        // case.
        if (requestCode == 1121) {
            if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                if (::mMap.isInitialized) mMap.isMyLocationEnabled = true
            }
            checkShouldStartLocationService()
        }
    }

    override fun onResume() {
        super.onResume()
        // This flag is passed to getLocationPost when a marker is clicked.
        HomeActivity.isResumed = true
        // Foreground location updates run only while the service is not in background mode.
        // onPause clears them under the same condition, so the two calls stay paired.
        if (!LocationService.isInBackground) locationHelper.resetLocationUpdates()
    }

    override fun onPause() {
        if (!LocationService.isInBackground) locationHelper.clearLocationUpdates()
        HomeActivity.isResumed = false
        super.onPause()
    }

    override fun onDestroy() {
        isCreated = false
        dialogQueue?.destroy()
        locationHelper.clearLocationUpdates()
        // While SnapService is still initialized, both the SignalR connection and that service are
        // kept. The location service is stopped in every case.
        if (!SnapService.isInitialized) {
            stopService(snapServiceIntent)
            signalRClient.release()
        }
        stopService(locationServiceIntent)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkExtraActionFromIntent(intent = intent)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The adapter draws the info windows that handleOnMarkerClicked opens for user-post
        // markers.
        mMap.setInfoWindowAdapter(InfoWindowAdapterStub(HomeActivityRef(this@HomeActivity)))
        mMap.uiSettings.apply {
            isMapToolbarEnabled = false
            isMyLocationButtonEnabled = true
            isZoomControlsEnabled = false
            isZoomGesturesEnabled = true
            isScrollGesturesEnabled = true
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
        }

        // The my-location layer throws a SecurityException without location permission, so either
        // coarse or fine permission must be granted first.
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap.isMyLocationEnabled = true
        }

        lifecycleScope.launch { checkBatteryOptimization() }
        mMap.isBuildingsEnabled = false
        // Returning true consumes the click. The map's default centering and info window are
        // skipped, and all handling goes to the stub.
        mMap.setOnMarkerClickListener { marker ->
            OnMarkerClickStub(ResolutionFailureListener(this@HomeActivity)).onMarkerClick(marker)
            true
        }
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        // A session value of false or null both lead to reauthorizing when the connection comes
        // back.
        if (isConnected) if (viewModel.sessionState.value != true) viewModel.authorize()
    }

    /**
     * This reads an image shared into the app through EXTRA_STREAM, using the typed getParcelable
     * on API 33 and later. The URI is kept as a string on the view model, and refreshPlaces then
     * starts the check before posting.
     */
    private fun checkExtraActionFromIntent(intent: Intent) {
        intent.extras?.let {
            val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(Intent.EXTRA_STREAM, Uri::class.java)
            } else it.getParcelable(Intent.EXTRA_STREAM) as Uri?
            imageUri?.apply {
                viewModel.sharedImageUri = toString()
                refreshPlaces()
            }
        }
    }

    /**
     * The listeners are installed on the binding; apply returns the same binding.
     */
    private fun HomeBinding.setListeners() = apply {
        mainSheet.setOnClickListener { resetBottomSheet() }
        streetView.setOnClickListener { resetBottomSheet() }
        root.findViewById<View>(R.id.galleryButton).setOnClickListener(app.home.ToolbarClickListener(this@HomeActivity, 2))
        streetView.setOnClickListener(MessagesClickListener(this@HomeActivity))
        addPost.setOnClickListener {
            mediaPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        // The header works as a toggle. Expanding rotates it 45 degrees, shows the sheet and both
        // post buttons, and hides the location button and the created-by-you list;
        // resetBottomSheet undoes each of these steps.
        sheetHeader.setOnClickListener {
            if (isSheetExpanded) {
                resetBottomSheet()
            } else {
                isSheetExpanded = true
                sheetHeader.rotation = 45f
                mainSheet.visibility = View.VISIBLE
                editPost.show()
                createPlaylistPost.show()
                myLocation.visibility = View.GONE
                createdByYouListContainer.visibility = View.GONE
            }
        }
        mainSheet.setOnClickListener { resetBottomSheet() }
        // The sheet collapses first, and then the camera picker opens.
        editPost.setOnClickListener {
            resetBottomSheet()
            launchImagePicker(this@HomeActivity, fromCamera = true)
        }
        createPlaylistPost.setOnClickListener {
            resetBottomSheet()
            // A gallery post costs points: the price check opens the gallery picker once it passes.
            refreshPlaces()
        }
        userImage.setOnClickListener(HomeLimitsClickHandler(this@HomeActivity, null))
        profileImage.setOnClickListener(HomeProfileNav(this@HomeActivity, null))
        notificationAnimation.setOnClickListener(app.post.adapter.ActivityClickListener(this@HomeActivity, 13))
        root.findViewById<View>(R.id.btnMapType).setOnClickListener(app.home.HomeNavClickListener(this@HomeActivity, 1))
        root.findViewById<View>(R.id.btnExplore).setOnClickListener(app.click.ClickHandler(this@HomeActivity, 16))
    }

    fun refreshPlaces() {
        // Limits checkCanPostFromGallery to one call per 5000 ms, e.g. calls at 0 s and 3 s fetch
        // once. The loading dialog is shown only with a call, as only its answer dismisses it.
        if (System.currentTimeMillis() - viewModel.lastFetchedAt >= 5000) {
            // A dialog that is already showing is reused, so repeated calls inside one fetch do
            // not stack dialogs.
            val isLoading = progressDialog?.isVisible == true
            if (isLoading.not()) {
                progressDialog = LoadingDialog(getString(R.string.processing))
                progressDialog?.show(supportFragmentManager)
            }
            viewModel.lastFetchedAt = System.currentTimeMillis()
            viewModel.checkCanPostFromGallery()
        }
    }

    /**
     * A failed token request is only logged. A successful task goes to DelegatingCallback.
     */
    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener {
            if (!it.isSuccessful) {
                logDebug("Fetching FCM registration token failed : ${it.exception}")
                return@addOnCompleteListener
            }
            logDebug("FCM token received")
            app.bridge.DelegatingCallback(this, 7).onComplete(it)
        }
    }

    fun checkShouldStartLocationService() {
        // An already running service ends the check, so calling it repeatedly is harmless.
        if (LocationService.isInitialized) return
        locationHelper.checkLocationPermission(this)
        if (locationHelper.isLocationPermissionGranted) {
            if (locationHelper.isProviderEnabled && LocationService.isInitialized.not()) {
                val intent = Intent(this, LocationService::class.java)
                // API 26 and later need startForegroundService for a service started while it may
                // not be in the foreground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(intent)
                else startService(intent)
            }
            lifecycleScope.launch {
                // The stored flag is set before the dialog is queued, so the all-the-time location
                // dialog appears at most once. Its button opens this app's system settings page.
                val hasPermittedAlways = appSettingDatastore.allTheTimePermissionState.first() ?: false
                if (hasPermittedAlways) return@launch
                appSettingDatastore.setAllTheTimePermissionState(true)
                val dialog = AllTimeLocationDialog {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.setData(uri)
                    startActivity(intent)
                }
                dialogQueue?.enqueueDialog(dialog)
            }
        }
    }

    fun cropImage(uri: Uri) {
        // When the resolver returns no stream, nothing happens and the crop never starts.
        val inputStream = contentResolver.openInputStream(uri)
        inputStream?.let {
            // The image is copied to a cache file so that ExifInterface can read it from disk. A
            // second random cache file receives the crop output.
            val outputFile = File(cacheDir, UUID.randomUUID().toString() + ".jpg")
            outputFile.copyInputStreamToFile(it)
            inputStream.close()
            var latLng: LatLng? = null
            try {
                val latLong = ExifInterface(outputFile).latLong
                // The EXIF latitude and longitude become the post position when present. A read
                // error leaves the position missing.
                if (latLong != null) latLng = LatLng(latLong[0], latLong[1])
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // -1.0 marks a missing location
            val lat = latLng?.latitude ?: -1.0
            val lng = latLng?.longitude ?: -1.0
            val file = File(cacheDir, UUID.randomUUID().toString() + ".jpg")
            val options = UCrop.Options()
            options.setFreeStyleCropEnabled(true)
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
            val intent = UCrop.of(Uri.fromFile(outputFile), Uri.fromFile(file)).withOptions(options).getIntent(this)
            selectedImageInfo = selectedImageInfo!!.copy(lat = lat, lng = lng)
            cropLauncher.launch(intent)
        }
    }

    /**
     * Each marker tag is a MapMarkerInfo whose type is a prefix and a number joined by "#". For
     * example, "npl#2" with three nearest playlists opens playlists[2], while "npl#5" is out of
     * range and does nothing. "npg#1" loads the marker list for group 1 only once a last location
     * is known. Other prefixes are ignored.
     */
    fun handleOnMarkerClicked(marker: Marker) {
        val markerInfo = marker.tag!! as MapMarkerInfo
        if (markerInfo.type.startsWith("npl")) {
            val index = markerInfo.type.split("#")[1].toInt()
            val nearestPlaylists = viewModel.nearestPlaylists
            val playlist = if (index < 0 || index > nearestPlaylists.size - 1) null
            else nearestPlaylists[index]
            playlist?.identifier?.let {
                val playlistDetailFragment = PlaylistDetailFragment(it)
                playlistDetailFragment.showWithTimestamp(supportFragmentManager)
            }
        } else if (markerInfo.type.startsWith("npg")) {
            val index = markerInfo.type.split("#")[1].toInt()
            locationHelper.lastLocation?.let {
                viewModel.getMarkerList(index, it)
            }
        } else if (markerInfo.type.startsWith("upom")) {
            // The window opens at once. When the user is not yet loaded, the post is fetched; on
            // success the user is stored in the tag and the window is shown again to redraw it,
            // and on failure it is hidden on the UI thread.
            marker.showInfoWindow()
            if (markerInfo.user == null) {
                lifecycleScope.launch {
                    val postId = markerInfo.type.split("#")[1].toInt()
                    viewModel.getLocationPost(
                        postId,
                        HomeActivity.isResumed,
                        {
                            markerInfo.user = it
                            marker.tag = markerInfo
                            marker.showInfoWindow()
                        },
                        { runOnUiThread { marker.hideInfoWindow() } },
                    )
                }
            }
        }
    }

    companion object {
        /**
         * These flags live in the companion, so they are shared by every instance and read by
         * other classes.
         */
        @JvmField var isResumed = false
        @JvmField var isCreated = false
        // read by the Java factories before they cast their target
        @JvmField var initFlag = false

        @JvmStatic
        fun launchImagePicker(
            activity: HomeActivity, fromGallery: Boolean = false, fromCamera: Boolean = false
        ) {
            // The previous selection is cleared first. When both flags are true, the camera branch
            // runs last and wins; when neither is set, the builder's default source is used and
            // the info stays null.
            activity.selectedImageInfo = null
            val startingBuilder = ImagePickerBuilder(activity)
            startingBuilder.format = Bitmap.CompressFormat.JPEG
            if (fromGallery) {
                startingBuilder.source = ImageSource.GALLERY
                activity.selectedImageInfo = infoFromGallery()
            }
            if (fromCamera) {
                startingBuilder.source = ImageSource.CAMERA
                activity.selectedImageInfo = infoFromCamera()
            }
            val nextIntent = startingBuilder.build()
            activity.imagePickerLauncher.launch(nextIntent)
        }
    }

    /**
     * Activity result launchers must be registered before the activity starts, which is why they
     * are field initializers. The answer is ignored here because the service check reads the
     * permission itself.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        checkShouldStartLocationService()
    }

    fun isMapInitialized() = ::mMap.isInitialized

    /** Java callers (marker list sheet) name the marker handler this way. */
    fun onMarkerClicked(marker: Marker) = handleOnMarkerClicked(marker)

    /**
     * This handler is bound to the main looper, so posts from other threads run on the UI thread.
     */
    val handler get() = mainHandler

    /** Services call this when GPS comes back: the permission and service check runs again. */
    fun checkLocationPermission() = checkShouldStartLocationService()

    /**
     * A push that arrives while the home screen exists is not shown by the system: ONLINE opens the
     * notifications screen here instead, as the stored should_open_notifications flag does at start.
     */
    fun switchTab(action: HomeTabAction) {
        when (action) {
            HomeTabAction.ONLINE -> binding.streetView.performClick()
        }
    }

    /** Rebuilds the screen (ActivityResultHandler CAMERA, after a successful capture). */
    fun reload() = recreate()

    /**
     * These are alternate names for the same datastore and dialog holder, used by different
     * callers.
     */
    val preferences get() = appSettingDatastore
    val settingDatastore get() = appSettingDatastore
    val dialogQueue get() = fragmentHolder
    val dialogQueueManager get() = fragmentHolder

    /**
     * Each wrapper runs one helper object against this activity, from a lifecycleScope coroutine.
     */
    private suspend fun initSignalR() = InitSignalRCoroutine(this)()
    private suspend fun refreshNearestObserver() = RefreshNearestObserver(this).observe()
    private suspend fun profileObserveCollector() = ProfileObserveCollector(this).observe()
    private suspend fun observeHomeState() = ObserveHomeStateCoroutine(this)()
    private suspend fun observeAuthState() = ObserveAuthStateCoroutine(this)()
    private suspend fun checkLastLocation() = CheckLastLocationCoroutine(this)()
    private suspend fun checkBatteryOptimization() = CheckBatteryOptimizationCoroutine(this)()

    /** A saved location lets the map open there, so the wait indicator is no longer needed. */
    fun onCachedLocationFound() {
        binding.loadingIndicator.visibility = View.GONE
    }

    /**
     * This is the exact inverse of the expanded branch in the header click. Every action in the
     * sheet calls it before it does its own work.
     */
    fun resetBottomSheet() {
        isSheetExpanded = false
        binding.sheetHeader.rotation = 0f
        binding.mainSheet.visibility = View.GONE
        binding.editPost.hide()
        binding.createPlaylistPost.hide()
        binding.myLocation.visibility = View.VISIBLE
        binding.createdByYouListContainer.visibility = View.VISIBLE
    }

    private val mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        // A null URI means the user cancelled the picker. The gallery info is set before cropImage
        // because cropImage copies it.
        it?.let { uri ->
            selectedImageInfo = infoFromGallery()
            cropImage(uri)
        }
    }

    var isFirstLaunch = true

    @JvmField val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Cancelled or failed picks are dropped. The selection info was already set by
        // launchImagePicker.
        if (it.resultCode != RESULT_OK) return@registerForActivityResult
        it.data?.data?.let { uri -> cropImage(uri) }
    }

    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // The cropped image goes on to the new-post screen (CallbackAdapter copies it there).
            val uri = it.data?.let { data -> UCrop.getOutput(data) } ?: return@registerForActivityResult
            CallbackAdapter(this, 1).onActivityResult(it)
        }
    }

    /** Returns from the location-settings resolution screen; the service check then runs again. */
    @JvmField val resolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        checkShouldStartLocationService()
    }

    /**
     * All URIs the user picked are passed on together as one list.
     */
    @JvmField val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        app.auth2.DispatchCallback(this, 1).onActivityResult(it)
    }
}
