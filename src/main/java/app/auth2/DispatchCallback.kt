/*
 * One callback object serves several unrelated listeners and picks its behaviour by which
 * interface is called and, for activity results, by mode. Mode 0 fills the verification code from
 * an SMS result. Any other mode copies picked audio files into the cache and uploads them. As a
 * SignalR Action1 it forwards nearest-user events to the client's handler, and as a no-argument
 * function it asks for the next notification page. Each path casts target and the argument to one
 * fixed type, so a mismatch throws ClassCastException.
 */
package app.auth2

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.LoadingDialog
import org.apache.commons.io.FileUtils
import app.location.tracking.TaskRunnable
import app.services.SignalRClient
import app.ui.hideKeyboard
import com.microsoft.signalr.Action1
import com.torletor.memorial.data.remote.dto.DeviceMusic
import com.torletor.memorial.domain.model.signalr.UserPointOnMapEvent
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class DispatchCallback(val target: Any, val mode: Int) :
    ActivityResultCallback<Any>,
    Action1<Any>, () -> Unit {

    /** Mode 4: the notification list's load-more callback (EndlessScrollListener) asks for the next page. */
    override fun invoke() {
        (target as com.torletor.memorial.ui.view.notification.NotificationActivity).getViewModel().refresh(true)
    }

    /**
     * Resolves to filesDir/pics; the leading slash in the child is still placed under filesDir,
     * and the directory is not created here.
     */
    fun getPicsDirectory(): File {
        val context = target as Context
        val parent = context.filesDir
        return File(parent, "/pics/")
    }

    override fun onActivityResult(o: Any) {
        when (mode) {
            0 -> {
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val message = result.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") ?: ""
                    if (message != "") {
                        val activity = target as CodeVerifyActivity
                        var code = ""
                        // The received SMS carries a four-digit verification code
                        val codeRegexp = Regex("""(\d{4})""")
                        // find takes the first run of four digits, so "Code 123456" yields "1234";
                        // with no match the input is set to empty text.
                        val codeMatchResult = codeRegexp.find(message)
                        if (codeMatchResult != null) {
                            code = codeMatchResult.value
                        }
                        activity.binding.codeInput.setText(code)
                        activity.hideKeyboard()
                    }
                }
            }
            else -> {
                // An empty list does nothing: no dialog and no upload.
                val uris = o as List<Uri>
                if (uris.isNotEmpty()) {
                    val activity = target as HomeActivity
                    activity.progressDialog = LoadingDialog(activity.getString(2131952095)).apply {
                        show(activity.supportFragmentManager)
                    }
                    val deviceMusicList = mutableListOf<DeviceMusic>()
                    for (uri in uris) {
                        val metadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever()
                        var fileName = ""
                        var artist = ""
                        var duration = ""
                        try {
                            metadataRetriever.setDataSource(activity, uri)
                            // Metadata keys: 7 = title, 2 = artist, 9 = duration
                            fileName = metadataRetriever.extractMetadata(7) ?: ""
                            artist = metadataRetriever.extractMetadata(2) ?: ""
                            duration = metadataRetriever.extractMetadata(9) ?: ""
                        } finally {
                            // Release sits in finally so the retriever is freed even if
                            // setDataSource throws; that exception still ends the whole import.
                            metadataRetriever.release()
                        }
                        // A track missing its title, artist or duration is skipped without being
                        // copied.
                        if (fileName.isNotEmpty() && artist.isNotEmpty() && duration.isNotEmpty()) {
                            // The random UUID names the cached copy (uuid.mp3 in cacheDir) and is
                            // also passed as the item's fileName, while the extracted title goes
                            // in the first positional argument.
                            val uuid = UUID.randomUUID().toString()
                            val deviceMusicItem = DeviceMusic(fileName, artist, filePath = "", fileName = uuid)
                            val inputStream = activity.contentResolver.openInputStream(uri)
                            if (inputStream != null) {
                                val file = File(activity.cacheDir, uuid + ".mp3")
                                FileUtils.copyInputStreamToFile(inputStream, file)
                                deviceMusicList.add(deviceMusicItem.copy(filePath = file.absolutePath))
                            }
                        }
                    }
                    val viewModel = activity.viewModel
                    // The !! throws if no location has been recorded yet, after the files have
                    // already been copied.
                    val location = activity.locationHelper.lastLocation!!
                    // The upload runs in the view model's scope, so it outlives this callback; an
                    // empty list is still sent when no track qualified.
                    viewModel.viewModelScope.launch {
                        viewModel.uploadDeviceMusic(location, deviceMusicList)
                    }
                }
            }
        }
    }




    override fun invoke(o: Any) {
        val nearestUsers = o as Array<UserPointOnMapEvent>
        val message = "nearestUsers: $nearestUsers"
        val signalRClient = target as SignalRClient
        SignalRClient.logMessage(signalRClient, message)
        // Posting a TaskRunnable with 3 hands the events to the client's handler rather than
        // processing them inside this callback.
        signalRClient.handler.post(TaskRunnable(signalRClient, 3, nearestUsers))
    }
}
