// Snapcast server stand-in: the control interface (JSON-RPC 2.0 over TCP, one JSON object a line) over groups,
// clients and streams it holds; no audio.
package stubs.snapcast

import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList

class SnapClientState(val id: String, var name: String, var connected: Boolean = true, var percent: Int = 100,
                      var muted: Boolean = false, var latency: Int = 0)

class SnapGroup(val id: String, var streamId: String, var muted: Boolean = false, val clients: MutableList<SnapClientState> = mutableListOf())

class SnapStream(val id: String, var status: String, val uri: String)

/** Holds one group per playlist session; every control connection gets the notifications of a change. */
class SnapServer(private val log: Boolean = true) {
    private var server: ServerSocket? = null
    private val controls = CopyOnWriteArrayList<Control>()
    val groups = mutableListOf<SnapGroup>()
    val streams = mutableListOf<SnapStream>()

    val port: Int get() = server?.localPort ?: error("SnapServer not started")

    /**
     * Only the TCP control port is opened; unlike Snapcast, no audio stream port and no HTTP or
     * WebSocket control is served.
     */
    fun start(port: Int = 0): SnapServer {
        val srv = ServerSocket(port)
        server = srv
        Thread({
            while (!srv.isClosed) {
                val s = runCatching { srv.accept() }.getOrNull() ?: break
                Thread({ Control(s).run() }, "snapserver-control").apply { isDaemon = true }.start()
            }
        }, "snapserver-accept").apply { isDaemon = true }.start()
        return this
    }

    fun stop() {
        server?.close()
        controls.forEach { it.close() }
    }

    private fun log(msg: String) { if (log) println("[snapserver] $msg") }

    private fun client(id: String) = synchronized(this) { groups.flatMap { it.clients }.firstOrNull { it.id == id } }
        ?: throw RpcError(-32603, "Client not found")

    private fun group(id: String) = synchronized(this) { groups.firstOrNull { it.id == id } } ?: throw RpcError(-32603, "Group not found")

    /** A client's volume changed (by the server's operator or a control request): everybody hears Client.OnVolumeChanged. */
    fun setVolume(clientId: String, percent: Int, muted: Boolean, except: Control? = null): JSONObject {
        val c = client(clientId)
        synchronized(this) { c.percent = percent.coerceIn(0, 100); c.muted = muted }
        val volume = volumeJson(c)
        notifyAll("Client.OnVolumeChanged", JSONObject().put("id", c.id).put("volume", volume), except)
        return volume
    }

    /** A group was muted or unmuted: Group.OnMute. */
    fun setMute(groupId: String, mute: Boolean, except: Control? = null): Boolean {
        val g = group(groupId)
        synchronized(this) { g.muted = mute }
        notifyAll("Group.OnMute", JSONObject().put("id", g.id).put("mute", mute), except)
        return mute
    }

    private fun notifyAll(method: String, params: JSONObject, except: Control?) {
        val msg = JSONObject().put("jsonrpc", "2.0").put("method", method).put("params", params)
        controls.filter { it !== except }.forEach { it.write(msg) }
    }

    private fun volumeJson(c: SnapClientState) = JSONObject().put("percent", c.percent).put("muted", c.muted)

    /**
     * Host name and version are fixed strings here, and every group's name is empty, whereas a
     * real Snapcast server reports its own host, version and group names.
     */
    fun statusJson(): JSONObject = synchronized(this) {
        JSONObject()
            .put("server", JSONObject().put("host", JSONObject().put("name", "stand-in")).put("snapserver", JSONObject().put("version", "0.27.0")))
            .put("groups", JSONArray(groups.map { g ->
                JSONObject().put("id", g.id).put("muted", g.muted).put("stream_id", g.streamId).put("name", "")
                    .put("clients", JSONArray(g.clients.map { c ->
                        JSONObject().put("id", c.id).put("connected", c.connected).put("config", JSONObject()
                            .put("name", c.name).put("latency", c.latency).put("instance", 1).put("volume", volumeJson(c)))
                    }))
            }))
            .put("streams", JSONArray(streams.map { JSONObject().put("id", it.id).put("status", it.status).put("uri", JSONObject().put("raw", it.uri)) }))
    }

    private class RpcError(val code: Int, message: String) : Exception(message)

    inner class Control(private val socket: Socket) {
        private val out = BufferedWriter(OutputStreamWriter(socket.getOutputStream(), Charsets.UTF_8))

        fun write(msg: JSONObject) = runCatching { synchronized(out) { out.write(msg.toString()); out.write("\r\n"); out.flush() } }

        fun close() = runCatching { socket.close() }

        fun run() {
            controls += this
            try {
                BufferedReader(InputStreamReader(socket.getInputStream(), Charsets.UTF_8)).forEachLine { line ->
                    if (line.isNotBlank()) answer(line)
                }
            } catch (_: Exception) {
            } finally {
                controls -= this
                close()
            }
        }

        private fun answer(line: String) {
            val reply = JSONObject().put("jsonrpc", "2.0")
            val req = runCatching { JSONObject(line) }.getOrNull()
                ?: return write(reply.put("id", JSONObject.NULL).put("error", JSONObject().put("code", -32700).put("message", "Parse error"))).let {}
            reply.put("id", req.opt("id"))
            val params = req.optJSONObject("params") ?: JSONObject()
            val method = req.optString("method")
            log("$method $params")
            try {
                // Only these three methods are answered; others the real server offers, such as
                // Client.SetName, Client.SetLatency or Group.SetStream, get Method not found here.
                val result: Any = when (method) {
                    "Server.GetStatus" -> JSONObject().put("server", statusJson())
                    "Client.SetVolume" -> {
                        val v = params.getJSONObject("volume")
                        val c = client(params.getString("id"))
                        JSONObject().put("volume", setVolume(c.id, v.optInt("percent", c.percent), v.optBoolean("muted", c.muted), this))
                    }
                    "Group.SetMute" -> JSONObject().put("mute", setMute(params.getString("id"), params.getBoolean("mute"), this))
                    else -> throw RpcError(-32601, "Method not found")
                }
                write(reply.put("result", result))
            } catch (e: RpcError) {
                write(reply.put("error", JSONObject().put("code", e.code).put("message", e.message)))
            } catch (e: Exception) {
                write(reply.put("error", JSONObject().put("code", -32602).put("message", "Invalid params: ${e.message}")))
            }
        }
    }
}

/** `SnapServerKt [port=1705]`: runs the stand-in with one group, one playing stream and one client. */
fun main(args: Array<String>) {
    val snap = SnapServer()
    snap.streams += SnapStream("default", "playing", "pipe:///tmp/snapfifo?name=default")
    snap.groups += SnapGroup("group-1", "default", clients = mutableListOf(SnapClientState("client-1", "Phone")))
    snap.start(args.getOrNull(0)?.toIntOrNull() ?: 1705)
    println("[snapserver] control on port ${snap.port}")
    Thread.currentThread().join()
}
