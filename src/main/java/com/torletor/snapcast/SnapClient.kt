/*
 * Keeps a local copy of a Snapcast server's status and the control connection that updates it.
 * init starts network service discovery for _snapcast._tcp., logs which capture sample rates the
 * device accepts and reads its native output rate. It then creates an empty ServerStatus and
 * connects at once, and the first resolved service connects again through the same RemoteControl
 * and stops discovery. Control callbacks patch single clients, groups or streams in the cached
 * status. When an event names an id the cache lacks, a full status request is sent, and its
 * onUpdate(ServerStatus) reply replaces the cache. A disconnect resets the cache to empty, and
 * stopRemoteControl ends discovery and the connection.
 */
package com.torletor.snapcast

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.net.nsd.NsdServiceInfo
import android.util.Log
import com.torletor.memorial.data.remote.HostSetting
import com.torletor.snapcast.control.RemoteControl
import com.torletor.snapcast.control.json.Client
import com.torletor.snapcast.control.json.Group
import com.torletor.snapcast.control.json.ServerStatus
import com.torletor.snapcast.control.json.Stream
import com.torletor.snapcast.control.json.Volume
import com.torletor.snapcast.utils.Logger
import com.torletor.snapcast.utils.NsdHelper

/**
 * One object implements both listener interfaces, so discovery and control events share the fields
 * below.
 */
class SnapClient(private val context: Context) : NsdHelper.NsdHelperListener, RemoteControl.RemoteControlListener {
    companion object {
        const val HOST = "203.0.113.7"
        /**
         * Connections use PORT + 1, so 1705.
         */
        const val PORT = 1704
    }

    private var mTag = SnapClient::class.java.simpleName
    /**
     * Null before init and after stopRemoteControl, and startRemoteControl creates a new instance
     * only then.
     */
    private var remoteControl: RemoteControl? = null
    private var serverStatus: ServerStatus? = null
    private var nativeSampleRate = 0
    /**
     * True from init until the first resolved service or stopRemoteControl. It guards onResolved
     * so only one resolution acts.
     */
    private var discovering = false

    /** Start connecting to server.  */
    private fun startRemoteControl() {
        // reuse an existing connection, if possible
        if (remoteControl == null) remoteControl = RemoteControl(this)
        // The target is always HostSetting.address(HOST) on PORT + 1. Both init and onResolved
        // call this, so connect can be called twice on one RemoteControl.
        remoteControl!!.connect(HostSetting.address(HOST), PORT + 1)
    }

    /** Starts service discovery, logs the supported audio settings and connects to the server.  */
    fun init() {
        NsdHelper.getInstance(context)
            .startListening("_snapcast._tcp.", "SnapCast", this)
        discovering = true
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val sampleRates = intArrayOf(
            8000, 11025, 16000, 22050, 44100, 48000
        )
        for (sampleRate in sampleRates) {
            Log.d(mTag, "Samplerate: $sampleRate")
            val bufferSize = AudioRecord.getMinBufferSize(
                sampleRate,
                AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT
            )
            // getMinBufferSize returns a negative error code for unsupported rate and format
            // pairs, so only rates with a positive size are logged as usable.
            if (bufferSize > 0) Log.d(mTag, "Samplerate: $sampleRate, buffer: $bufferSize")
        }
        val s = audio.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
        // The property is a decimal string, such as "48000" giving 48000. If it is null, !!
        // throws, and init stops before connecting.
        nativeSampleRate = s!!.toInt()
        Log.d(mTag, "sampleRate: $nativeSampleRate")
        // Starts empty so that callbacks arriving before the first full status still have an
        // object to patch.
        serverStatus = ServerStatus()
        startRemoteControl()
    }

    override fun onConnect(client: Client?) {
        Logger.log("SnapClient - onConnect: $client")
        if (client != null) {
            serverStatus?.getClient(client.getId())
            client.setConnected(true)
            serverStatus?.updateClient(client)
        } else {
            // A null client gives no id to patch, so the whole status is requested instead.
            remoteControl!!.getServerStatus()
        }
    }

    override fun onConnected(control: RemoteControl?) {
        Logger.log("SnapClient - onConnected.")
        // The reply comes back through onUpdate(ServerStatus).
        control!!.getServerStatus()
    }

    override fun onConnecting(control: RemoteControl?) {
        Logger.log("SnapClient - onConnecting...")
    }

    override fun onDisconnect(clientId: String?) {
        val client = serverStatus?.getClient(clientId)
        // An unknown client id means the cache is out of date, so this requests a full status
        // rather than patching. The handlers below follow the same pattern.
        if (client == null) {
            remoteControl!!.getServerStatus()
            return
        }
        client.setConnected(false)
        serverStatus?.updateClient(client)
    }

    override fun onDisconnected(control: RemoteControl?, exception: Exception?) {
        Logger.log("SnapClient - onDisconnected")

        // The stale cache is dropped, and the next onConnected refills it.
        serverStatus = ServerStatus()
    }

    override fun onLatencyChanged(event: RemoteControl.RPCEvent?, clientId: String?, latency: Long) {
        val client = serverStatus?.getClient(clientId)
        if (client == null) {
            remoteControl!!.getServerStatus()
            return
        }
        // The Long is narrowed to Int, so latencies above Int.MAX_VALUE wrap.
        client.config.latency = latency.toInt()
    }

    override fun onMute(event: RemoteControl.RPCEvent?, groupId: String?, mute: Boolean) {
        val group = serverStatus?.getGroup(groupId)
        if (group == null) {
            remoteControl!!.getServerStatus()
            return
        }
        group.setMuted(mute)
        serverStatus?.updateGroup(group)
    }

    override fun onNameChanged(event: RemoteControl.RPCEvent?, clientId: String?, name: String?) {
        val client = serverStatus?.getClient(clientId)
        if (client == null) {
            remoteControl!!.getServerStatus()
            return
        }
        client.config.name = name
    }

    override fun onResolved(helper: NsdHelper?, serviceInfo: NsdServiceInfo?) {
        // Only the first resolution after init proceeds. serviceInfo is not read, so the
        // connection target stays the same.
        if (!discovering) return
        discovering = false
        startRemoteControl()
        NsdHelper.getInstance(context)
            .stopListening()
    }

    override fun onStreamChanged(event: RemoteControl.RPCEvent?, groupId: String?, streamId: String?) {
        Logger.log("SnapClient - onStreamChanged - groupId: $groupId, streamId: $streamId")
        val group = serverStatus?.getGroup(groupId)
        if (group == null) {
            remoteControl!!.getServerStatus()
            return
        }
        group.streamId = streamId
        serverStatus?.updateGroup(group)
    }

    override fun onUpdate(status: ServerStatus?) {
        Logger.log("SnapClient - onUpdate server status")
        // A null status leaves serverStatus null, so later lookups miss and each one triggers a
        // new full status request.
        serverStatus = status
    }

    override fun onVolumeChanged(event: RemoteControl.RPCEvent?, clientId: String?, volume: Volume?) {
        // Responses to this client's own volume requests are skipped, and only server
        // notifications are applied.
        if (event == RemoteControl.RPCEvent.response) return
        val client = serverStatus?.getClient(clientId)
        if (client == null) {
            remoteControl!!.getServerStatus()
            return
        }
        client.volume = volume
    }

    /** Stop connecting to server.  */
    fun stopRemoteControl() {
        if (discovering) {
            discovering = false
            NsdHelper.getInstance(context).stopListening()
        }
        // disconnect is called only on a live connection. Clearing the field afterwards makes the
        // next startRemoteControl build a fresh RemoteControl.
        if (remoteControl != null && null != remoteControl && remoteControl!!.isConnected) {
            remoteControl!!.disconnect()
        }
        remoteControl = null
    }

    override fun onUpdate(streamId: String?, stream: Stream?) {
        Logger.log("SnapClient - onUpdate(stream) - StreamId: $streamId, stream: $stream")
        // These incremental updates do nothing while serverStatus is null.
        serverStatus?.updateStream(stream)
    }

    override fun onUpdate(group: Group?) {
        Logger.log("SnapClient - onUpdate(group): $group")
        serverStatus?.updateGroup(group)
    }

    override fun onUpdate(client: Client?) {
        serverStatus?.updateClient(client)
    }
}
