// SignalR hub stand-in: the JSON hub protocol over WebSockets (clients skip negotiation), with the app's hub methods.
package stubs.hub

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import stubs.backend.Backend
import java.io.DataInputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A user's shared point: where it is and the picture the map shows for it. */
data class Point(val lat: Double, val lng: Double, val profilePicture: String)

/** Accepts hub connections; `authorize` is checked against [backend]'s access tokens. */
class Hub(private val backend: Backend, private val log: Boolean = true) {
    private var server: ServerSocket? = null
    private val connections = CopyOnWriteArrayList<Connection>()
    private val points = ConcurrentHashMap<Int, Point>()
    private val pings = Executors.newSingleThreadScheduledExecutor { Thread(it, "hub-ping").apply { isDaemon = true } }

    val port: Int get() = server?.localPort ?: error("Hub not started")

    /** The points the users share now, by user id. */
    fun points(): Map<Int, Point> = HashMap(points)

    /** The ids of the users whose connections are open and authorised. */
    fun onlineUsers(): List<Int> = connections.mapNotNull { it.userId }

    /** Ends every open connection with an error, as a hub that restarts does (the hub protocol's Close message). */
    fun dropConnections() = connections.forEach {
        it.write("""{"type":7,"error":"The hub is restarting","allowReconnect":true}""")
        it.close()
    }

    fun start(port: Int = 0): Hub {
        val srv = ServerSocket(port)
        server = srv
        Thread({
            while (!srv.isClosed) {
                val socket = runCatching { srv.accept() }.getOrNull() ?: break
                Thread({ Connection(socket).run() }, "hub-conn").apply { isDaemon = true }.start()
            }
        }, "hub-accept").apply { isDaemon = true }.start()
        // Server keep-alive (hub protocol ping, type 6), so clients don't time the connection out.
        pings.scheduleWithFixedDelay({ connections.forEach { it.write("""{"type":6}""") } }, 15, 15, TimeUnit.SECONDS)
        return this
    }

    fun stop() {
        pings.shutdownNow()
        server?.close()
        connections.forEach { it.close() }
    }

    private fun log(msg: String) { if (log) println("[hub] $msg") }

    private fun event(userId: Int, p: Point) = buildJsonObject {
        put("userId", userId); put("location", "${p.lat},${p.lng}"); put("profilePicture", p.profilePicture)
    }

    private fun others(me: Connection) = connections.filter { it !== me && it.userId != null }

    private fun removePoint(userId: Int, from: Connection) {
        if (points.remove(userId) != null) others(from).forEach { it.invoke("userWentOffline", JsonPrimitive(userId)) }
    }

    private inner class Connection(private val socket: Socket) {
        @Volatile var userId: Int? = null
        private var picture = ""
        private val out: OutputStream = socket.getOutputStream()
        private var handshaken = false
        private var closing = false

        fun run() {
            try {
                val input = DataInputStream(socket.getInputStream())
                if (!upgrade(input)) return socket.close()
                connections += this
                val text = StringBuilder()
                while (true) {
                    val b0 = input.readUnsignedByte(); val b1 = input.readUnsignedByte()
                    var len = (b1 and 0x7f).toLong()
                    if (len == 126L) len = input.readUnsignedShort().toLong() else if (len == 127L) len = input.readLong()
                    val mask = if (b1 and 0x80 != 0) ByteArray(4).also(input::readFully) else null
                    val payload = ByteArray(len.toInt()).also(input::readFully)
                    mask?.let { m -> payload.indices.forEach { payload[it] = (payload[it].toInt() xor m[it % 4].toInt()).toByte() } }
                    when (b0 and 0x0f) {
                        0, 1, 2 -> {
                            text.append(String(payload, Charsets.UTF_8))
                            if (b0 and 0x80 != 0) { messages(text.toString()); text.setLength(0) }
                        }
                        8 -> { if (!closing) frame(8, payload); break }
                        9 -> frame(10, payload)
                    }
                }
            } catch (e: Exception) {
                log("connection ended: $e")
            } finally {
                connections -= this
                userId?.let { removePoint(it, this) }
                runCatching { socket.close() }
                log("closed (user $userId)")
            }
        }

        /** The WebSocket opening handshake (RFC 6455). */
        private fun upgrade(input: DataInputStream): Boolean {
            // The request line and its path are read here but never checked, and no Upgrade or
            // version header is required: any request carrying a Sec-WebSocket-Key is accepted,
            // whereas an ASP.NET Core SignalR server answers only at the path its hub is mapped
            // to.
            val headers = generateSequence { readLine(input).takeIf { it.isNotEmpty() } }.toList()
            val key = headers.firstOrNull { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }
                ?.substringAfter(':')?.trim() ?: return false
            val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
            out.flush()
            return true
        }

        private fun readLine(input: DataInputStream): String {
            val sb = StringBuilder()
            while (true) {
                val c = input.read()
                if (c < 0 || c == '\n'.code) return sb.toString().trimEnd('\r')
                sb.append(c.toChar())
            }
        }

        private fun frame(opcode: Int, payload: ByteArray) = synchronized(out) {
            out.write(0x80 or opcode)
            when {
                payload.size < 126 -> out.write(payload.size)
                payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            out.write(payload)
            out.flush()
        }

        /** One hub-protocol message (JSON followed by the record separator). */
        fun write(json: String) { runCatching { frame(1, (json + "\u001e").toByteArray(Charsets.UTF_8)) } }

        fun invoke(target: String, vararg args: JsonElement) = write(buildJsonObject {
            put("type", 1); put("target", target); put("arguments", JsonArray(args.toList()))
        }.toString())

        fun close() = runCatching { socket.close() }

        private fun messages(text: String) = text.split('\u001e').filter { it.isNotBlank() }.forEach { raw ->
            val msg = Json.parseToJsonElement(raw).jsonObject
            if (!handshaken) {
                handshaken = true
                // Only the protocol name is compared; the handshake's version field is ignored,
                // where an ASP.NET Core SignalR server rejects a version of the json protocol it
                // does not support.
                val ok = msg["protocol"]?.jsonPrimitive?.content == "json"
                write(if (ok) "{}" else """{"error":"Only the json protocol is served"}""")
                if (!ok) close()
                return@forEach
            }
            when (msg["type"]?.jsonPrimitive?.intOrNull) {
                1 -> {
                    val target = msg["target"]!!.jsonPrimitive.content
                    val args = msg["arguments"]?.jsonArray ?: JsonArray(emptyList())
                    log("$target ${args} (user $userId)")
                    // Every invocation that carries an invocationId gets a completion with a null
                    // result, even after an "error" invocation or an unknown method. An ASP.NET
                    // Core SignalR server instead puts the method's return value or its error in
                    // that completion. It does not send an extra "error" invocation to the client.
                    call(target, args)
                    // An invocation that waits for its result gets a completion.
                    msg["invocationId"]?.let { id -> write(buildJsonObject { put("type", 3); put("invocationId", id); put("result", JsonNull) }.toString()) }
                }
                // The client's Close message: the hub starts the WebSocket's normal closure (1000), as the server does.
                7 -> { closing = true; frame(8, byteArrayOf(0x03, 0xE8.toByte())) }
            }
        }

        private fun call(target: String, args: JsonArray) {
            val me = userId
            when (target) {
                "authorize" -> {
                    val req = args[0].jsonObject
                    val id = backend.userIdOfToken(req["token"]!!.jsonPrimitive.content)
                    val ok = id != null && id == req["userId"]?.jsonPrimitive?.int
                    if (ok) { userId = id; picture = req["profilePicture"]?.jsonPrimitive?.content.orEmpty() }
                    invoke("authorized", JsonPrimitive(ok))
                    // The users already on the map, when there are any.
                    val near = points.filterKeys { it != id }.map { (u, p) -> event(u, p) }
                    if (ok && near.isNotEmpty()) invoke("nearestUsers", JsonArray(near))
                }
                "ping" -> invoke("pong", JsonPrimitive(true))
                "updateLocationOnMap", "removeLocationFromMap" -> {
                    if (me == null) return invoke("error", JsonPrimitive(401), JsonPrimitive("Authorize first"))
                    val at = args[0].jsonObject
                    if (target == "removeLocationFromMap") return removePoint(me, this)
                    val p = Point(at["lat"]!!.jsonPrimitive.double, at["lng"]!!.jsonPrimitive.double, picture)
                    points[me] = p
                    others(this).forEach { it.invoke("newUserPoint", event(me, p)) }
                }
                // Listening together: the joiner is told the playlist's snapcast stream (its pipe path).
                "joinPlaylist" -> {
                    if (me == null) return invoke("error", JsonPrimitive(401), JsonPrimitive("Authorize first"))
                    val id = args[0].jsonPrimitive.content
                    invoke("playlistJoined", buildJsonObject { put("playlistId", id); put("path", "pipe:///tmp/snapfifo-$id") })
                }
                else -> invoke("error", JsonPrimitive(404), JsonPrimitive("No hub method $target"))
            }
        }
    }
}

/** Runs the hub on its own: `Hub <port> <backend port>`, the backend stand-in started in the same process. */
fun main(args: Array<String>) {
    val backendPort = args.getOrNull(1)?.toIntOrNull() ?: 8080
    val backend = Backend().start(backendPort)
    val hub = Hub(backend).start(args.getOrNull(0)?.toIntOrNull() ?: (backendPort + 1))
    println("[hub] backend on ${backend.port}, hub on ws://<host>:${hub.port}/")
    Thread.currentThread().join()
}
