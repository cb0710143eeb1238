// Playlist detail screen: shows a playlist's music, lets its owner add (upload) and remove tracks,
// edit or delete it, and starts listening together (hub join -> SnapService).
package com.torletor.memorial.ui.view.playlist

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PlaylistAdapter
import app.auth2.ClickHandler
import app.binding2.ActionDispatchFunction
import app.binding3.ViewBindingFactory
import app.click.ActionHandler
import app.click.NavigationClickListener
import app.dialog.LoadingDialog
import app.media2.ActivityResultHandler
import app.playlist.detail.ComponentBaseActivity
import app.playlist.detail.PlaylistClickListener
import app.playlist.detail.PlaylistDetailState
import app.playlist.detail.PlaylistDetailViewModel
import app.playlist.detail.SetPlaylistContinuation
import app.playlist.detail.copy
import app.services.SignalRClient
import app.ui.binding.PlaylistDetailBinding
import com.torletor.memorial.data.remote.dto.DeviceMusic
import com.torletor.memorial.domain.model.Playlist
import com.torletor.memorial.service.SnapService
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import playlistdetail.FetchPlaylistCoroutine

class PlaylistDetailActivity : ComponentBaseActivity() {

    enum class LoadState { Loading, Loaded, Failed }

    /** The SignalR client (injected by ActivityInjectorImpl). */
    @Inject
    lateinit var appStateManager: SignalRClient

    val viewModel: PlaylistDetailViewModel by viewModels()

    val binding: PlaylistDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this, 7).invoke() as PlaylistDetailBinding
    }

    lateinit var mAdapter: PlaylistAdapter

    lateinit var snapService: SnapService

    @JvmField
    var isServiceBound = false

    /** Set by the hub's playlistJoined / playlistLeaved events. */
    @JvmField
    var isJoined = false

    @JvmField
    var loadState = LoadState.Loading

    @JvmField
    var loadingDialog: LoadingDialog? = null

    /** The playlist whose rows the adapter shows. */
    private var shownPlaylist: Playlist? = null

    /** True while a bindService call made in onStart is outstanding. */
    private var isBindRequested = false

    @JvmField
    val audioPickerLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            val before = viewModel.deviceMusicList.size
            ActivityResultHandler(this, 1).onActivityResult(uris)
            upload(viewModel.deviceMusicList.drop(before))
        }

    private val snapConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            snapService = (service as SnapService.ServiceBinder).snapService
            isServiceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            isServiceBound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        appStateManager.playlistActivity = this

        viewModel.userId = intent.getStringExtra("playlist_identifier") ?: ""
        IntentCompat.getParcelableArrayListExtra(intent, "playlist_musics", DeviceMusic::class.java)?.let {
            synchronized(viewModel.deviceMusicList) { viewModel.deviceMusicList.addAll(it) }
        }

        binding.musicList.layoutManager = LinearLayoutManager(this)
        binding.playButton.setOnClickListener(PlaylistClickListener(this, 0))
        binding.addMusicButton.setOnClickListener(PlaylistClickListener(this, 1))
        binding.backButton.setOnClickListener(ClickHandler(this, 13))
        binding.moreButton.setOnClickListener(NavigationClickListener(this, 13))

        lifecycleScope.launch { viewModel.state.collect { render(it) } }
        viewModel.isBusy = true
        lifecycleScope.launch { FetchPlaylistCoroutine(viewModel).invoke(this) }
    }

    override fun onStart() {
        super.onStart()
        isBindRequested = bindService(Intent(this, SnapService::class.java), snapConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        if (isBindRequested) {
            unbindService(snapConnection)
            isBindRequested = false
        }
        isServiceBound = false
        super.onStop()
    }

    override fun onDestroy() {
        if (appStateManager.playlistActivity === this) appStateManager.playlistActivity = null
        super.onDestroy()
    }

    private fun render(state: PlaylistDetailState) {
        val playlist = state.playlist
        if (playlist != null && playlist !== shownPlaylist) {
            if (playlist != viewModel.playlist) {
                // First sight of this playlist: mark the tracks already stored on the device, then
                // show it (an equal state is not emitted again).
                lifecycleScope.launch {
                    SetPlaylistContinuation(viewModel, playlist, filesDir).invoke(this)
                    val marked = viewModel.mutableState.value.playlist
                    if (marked != null && marked !== shownPlaylist) showPlaylist(marked)
                }
                return
            }
            showPlaylist(playlist)
        }
        state.messageId?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        if (::mAdapter.isInitialized) {
            val changed = state.uploadedMusicId
            val newMusic = state.uploadedMusic
            if (changed != null && newMusic != null) {
                mAdapter.removeMusic(changed)
                mAdapter.addMusic(newMusic)
            } else if (changed != null) {
                // A failed upload or insert keeps its row, which then offers the retry button.
                mAdapter.musics.firstOrNull { it.id == changed }?.isFailedToUpload = true
                mAdapter.setMusicLoading(changed, false)
            }
            state.musicToRemoveId?.let { mAdapter.removeMusic(it) }
            state.musicRemoveFailed?.let { mAdapter.setMusicLoading(it, false) }
            refreshMusicList()
        }
        if (state.playlistRemoved == true) {
            finish()
            return
        }
        // One-shot events are cleared once shown.
        if (state.messageId != null || state.uploadedMusicId != null || state.musicToRemoveId != null || state.musicRemoveFailed != null) {
            viewModel.mutableState.update {
                it.copy(messageId = null, newMusic = null, itemChanged = null, musicRemoved = null, musicRemoveFailed = null)
            }
        }
    }

    private fun showPlaylist(playlist: Playlist) {
        shownPlaylist = playlist
        loadState = LoadState.Loaded
        loadingDialog?.dismiss()
        loadingDialog = null
        binding.progressBar.visibility = View.GONE
        binding.playlistTitle.text = playlist.title
        binding.playlistOwner.text = playlist.ownerNickname
        binding.addMusicButton.visibility = if (viewModel.isUploading) View.VISIBLE else View.GONE
        // Later changes (an edited title) keep the rows the adapter already holds.
        if (::mAdapter.isInitialized) return
        mAdapter = PlaylistAdapter(
            !viewModel.isUploading,
            { music -> mAdapter.setMusicLoading(music.id, true); ActionDispatchFunction(this, 4).invoke(music); Unit },
            { music -> ActionHandler(this, 5).invoke(music); Unit },
            { refreshMusicList() }
        )
        binding.musicList.adapter = mAdapter
        val rows = playlist.musics.toMutableList()
        // Picked device files not uploaded yet are shown as pending rows.
        synchronized(viewModel.deviceMusicList) { viewModel.deviceMusicList.forEach { rows.add(it.mapToPlaylistMusic()) } }
        mAdapter.setMusics(rows)
        refreshMusicList()
        // The tracks Home handed over go up now that their rows are shown.
        upload(synchronized(viewModel.deviceMusicList) { viewModel.deviceMusicList.toList() })
    }

    /** Uploads picked tracks and adds them to the playlist, the way a failed row's retry does (ActionDispatchFunction kind 4). */
    private fun upload(musics: List<DeviceMusic>) {
        musics.forEach { ActionDispatchFunction(this, 4).invoke(it.mapToPlaylistMusic()) }
    }

    /** Updates the track count and the empty placeholder. */
    fun refreshMusicList() {
        val count = mAdapter.itemCount
        binding.musicCount.text = count.toString()
        binding.emptyLayout.visibility = if (count == 0) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (count == 0) View.GONE else View.VISIBLE
    }

    /** Joins the playlist's listening session; the hub answers with playlistJoined. */
    fun startSnap() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        SignalRClient.sendEvent(appStateManager, "joinPlaylist", arrayOf(viewModel.userId))
    }

    /** Runs after another session was stopped from the options dialog. */
    fun onDelayedTask() {
        startSnap()
    }

    /** The audio permission was refused for good: open the app's settings page. */
    fun onDialogConfirmed() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1544 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            audioPickerLauncher.launch(arrayOf("audio/mpeg"))
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val REQUEST_CODE = 1544
        const val stable = 0

        fun start(context: Context, identifier: String) {
            context.startActivity(Intent(context, PlaylistDetailActivity::class.java).putExtra("playlist_identifier", identifier))
        }
    }

    object Launcher {
        @JvmStatic
        fun start(context: Context, identifier: String) = Companion.start(context, identifier)
    }
}
