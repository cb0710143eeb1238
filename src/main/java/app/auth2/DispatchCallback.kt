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
import app.crash.CrashlyticsLogger
import app.dialog.LoadingDialog
import app.files.FileUtils
import app.location.tracking.TaskRunnable
import app.services.SignalRClient
import app.ui.hideKeyboard
import cct.CctTransportBackend
import cctinternal.LogResponse
import com.microsoft.signalr.Action1
import com.torletor.memorial.data.remote.dto.DeviceMusic
import com.torletor.memorial.domain.model.signalr.UserPointOnMapEvent
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity
import components.ComponentContainer
import components.ComponentFactory
import components.Qualified
import crashreport.CrashReport
import encoding.EncodingException
import firebase.FirebaseApp
import heartbeatinfo.DefaultHeartBeatController
import heartbeatinfo.HeartBeatConsumer
import jsonencoding.JsonConfig
import jsonencoding.JsonEncoderContext
import kotlinx.coroutines.launch
import logging.Logger
import platforminfo.UserAgentPublisher
import retries.Retrier
import tasks.Continuation
import tasks.Task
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

/**
 * One callback object serves several interfaces; each method casts target to the type it needs,
 * and mode is read only by onActivityResult.
 */
class DispatchCallback(val target: Any, val mode: Int) :
    ActivityResultCallback<Any>,
    Retrier.Attempt<CctTransportBackend.HttpRequest, CctTransportBackend.HttpResponse>,
    Action1<Any>,
    Continuation<Any, Any>,
    ComponentFactory<Any>,
    SwipeRefreshLayout.DirectoryProvider {

    /**
     * Resolves to a pics directory under the app's internal files dir; the leading and trailing
     * slashes do not change the resulting path.
     */
    override fun getPicsDirectory(): File {
        val context = target as Context
        val parent = context.filesDir
        return File(parent, "/pics/")
    }

    override fun onActivityResult(o: Any) {
        when (mode) {
            // Mode 0 handles the SMS consent result; any other mode handles a list of picked audio
            // Uris.
            0 -> {
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing extra becomes an empty string, so nothing is filled in.
                    val message = result.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") ?: ""
                    if (message != "") {
                        val activity = target as CodeVerifyActivity
                        // Stays empty when no four-digit run exists, which clears the input. For
                        // "code 12345" the first match is "1234".
                        var code = ""
                        // The received SMS carries a four-digit verification code
                        val codeRegexp = Regex("""(\d{4})""")
                        val codeMatchResult = codeRegexp.find(message)
                        if (codeMatchResult != null) {
                            code = codeMatchResult.value
                        }
                        activity.binding.codeInput.setText(code)
                        hideKeyboard(activity)
                    }
                }
            }
            else -> {
                // An empty pick shows no dialog and starts no upload.
                val uris = o as List<Uri>
                if (uris.isNotEmpty()) {
                    val activity = target as HomeActivity
                    activity.progressDialog = LoadingDialog(activity.getString(2131952095)).apply {
                        show(activity.supportFragmentManager)
                    }
                    val deviceMusicList = mutableListOf<DeviceMusic>()
                    for (uri in uris) {
                        val metadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever()
                        metadataRetriever.setDataSource(activity, uri)
                        // Metadata keys: 7 = title, 2 = artist, 9 = duration
                        var fileName = metadataRetriever.extractMetadata(7) ?: ""
                        var artist = metadataRetriever.extractMetadata(2) ?: ""
                        var duration = metadataRetriever.extractMetadata(9) ?: ""
                        // Tracks lacking any of title, artist or duration are skipped without
                        // notice.
                        if (fileName.isNotEmpty() && artist.isNotEmpty() && duration.isNotEmpty()) {
                            // The same UUID is the item id and the cache file name, linking the
                            // two.
                            val uuid = UUID.randomUUID().toString()
                            val deviceMusicItem = DeviceMusic(fileName, artist, filePath = "", id = uuid)
                            val inputStream = activity.contentResolver.openInputStream(uri)
                            // A Uri that cannot be opened is dropped from the list.
                            if (inputStream != null) {
                                val file = File(activity.cacheDir, uuid + ".mp3")
                                FileUtils.copyStream(file, inputStream)
                                deviceMusicList.add(deviceMusicItem.copy(filePath = file.absolutePath))
                            }
                        }
                    }
                    // The upload runs even when every track was skipped and the list is empty.
                    val viewModel = activity.viewModel
                    // Requires a known location; a null location throws here.
                    val location = activity.locationHelper.location!!
                    viewModel.viewModelScope.launch {
                        viewModel.uploadDeviceMusic(location, deviceMusicList)
                    }
                }
            }
        }
    }

    /**
     * One attempt per call. Failures come back as status codes rather than exceptions, so the
     * caller decides about retrying.
     */
    override fun send(request: CctTransportBackend.HttpRequest): CctTransportBackend.HttpResponse {
        val cctBackend = target as CctTransportBackend
        val requestTag = Logger.getTag("CctTransportBackend")
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", request.url))
        }
        val connection = request.url.openConnection() as HttpURLConnection

        connection.connectTimeout = 30000
        connection.readTimeout = cctBackend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here; 301, 302 and 307 are returned with their Location URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"))
        // The body is gzipped below, and Accept-Encoding lets the response be gzipped too.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // Nested use blocks close the gzip stream first, writing its trailer before the
            // connection stream closes.
            connection.outputStream.use { output ->
                GZIPOutputStream(output).use { gzippedOutputStream ->
                    val jsonEncoder = cctBackend.dataEncoder.config as JsonConfig
                    val writer = JsonEncoderContext(
                        BufferedWriter(OutputStreamWriter(gzippedOutputStream)),
                        jsonEncoder.indent,
                        jsonEncoder.separator,
                        jsonEncoder.serializeNulls,
                        jsonEncoder.lenient
                    )
                    writer.write(request.requestBody)
                    writer.finish()
                    // Flushes buffered JSON into the gzip stream before it closes; otherwise the
                    // tail of the body is lost.
                    writer.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Logger.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logger.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logger.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Logger.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.HttpResponse(400, null, 0L)
        }

        // This read is outside the catches above, so an IOException here reaches the caller.
        val responseCode = connection.responseCode
        val statusTag = Logger.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logger.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logger.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val redirectLocation = connection.getHeaderField("Location")
            return CctTransportBackend.HttpResponse(responseCode, URL(redirectLocation), 0L)
        }

        // Other non-200 codes return without reading a body and with a zero wait.
        if (responseCode != 200) {
            return CctTransportBackend.HttpResponse(responseCode, null, 0L)
        }

        connection.inputStream.use { inputStream ->
            val uncompressedStream = if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            uncompressedStream.use { stream ->
                val reader = BufferedReader(InputStreamReader(stream))
                val response = LogResponse.fromJson(reader)
                // Passes on the server's requested wait before the next request.
                return CctTransportBackend.HttpResponse(responseCode, null, response.nextRequestWaitMillis)
            }
        }
    }

    /**
     * Yields true whenever the report was enqueued, even if deleting the file failed; false only
     * when enqueueing failed.
     */
    override fun then(task: Task<Any>): Any {
        return if (task.isSuccessful) {
            val crashReport = task.result as CrashReport
            val logger = CrashlyticsLogger.defaultLogger
            logger.log("Crashlytics report successfully enqueued to DataTransport: " + crashReport.getReportName())
            val reportFile = crashReport.getFile()
            if (reportFile.delete()) {
                logger.log("Deleted report file: " + reportFile.path)
                true
            } else {
                logger.logError("Crashlytics could not delete report file: " + reportFile.path, null)
                true
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            false
        }
    }

    override fun create(container: ComponentContainer): Any {
        return DefaultHeartBeatController(
            container.get(Context::class.java),
            container.get(FirebaseApp::class.java).persistenceKey,
            container.setOf(HeartBeatConsumer::class.java),
            container.getProvider(UserAgentPublisher::class.java),
            container.get(target as Qualified<*>) as Executor
        )
    }

    override fun invoke(o: Any) {
        val nearestUsers = o as Array<UserPointOnMapEvent>
        val message = "nearestUsers: $nearestUsers"
        val signalRClient = target as SignalRClient
        signalRClient.logMessage(message)
        // The array is handled on the client's handler thread, not on the callback's thread.
        signalRClient.handler.post(TaskRunnable(signalRClient, 3, nearestUsers))
    }
}
