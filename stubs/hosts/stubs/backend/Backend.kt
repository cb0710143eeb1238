// Stand-in for the app's backend (not the real service): an in-memory HTTP server for the app's REST API
// (under /api/v1/) and its upload host (POST /image, /profile, /music at the root; files served back under /files/).
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private enum class Auth { NONE, OPTIONAL, REQUIRED }

private class Route(val method: String, pattern: String, val auth: Auth, val handle: (Req) -> Any?) {
    val segments = pattern.split('/')

    fun matches(path: List<String>, req: Req?): Boolean {
        if (path.size != segments.size) return false
        for ((s, p) in segments.zip(path)) if (!s.startsWith("{") && s != p) return false
        if (req != null) for ((s, p) in segments.zip(path)) if (s.startsWith("{")) req.pathParams[s.trim('{', '}')] = p
        return true
    }
}

/**
 * The app's backend in memory. [start] binds all interfaces; the API base is `http://host:port/api/v1/`, the upload
 * base `http://host:port/`. Every answer is computed from the requests the server has had.
 */
class Backend(accessTokenTtlMillis: Long = 60 * 60_000L, pageSize: Int = 10, private val log: Boolean = true) {
    private val state = State(accessTokenTtlMillis, pageSize)
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val port: Int get() = server?.address?.port ?: error("Backend not started")
    val apiBaseUrl: String get() = "http://127.0.0.1:$port/api/v1/"
    val uploadBaseUrl: String get() = "http://127.0.0.1:$port/"

    var accessTokenTtlMillis: Long
        get() = state.accessTtlMillis
        set(value) = synchronized(state) { state.accessTtlMillis = value }

    /** While true, the upload host answers a profile picture's upload with 503, as a host that is down would. */
    @Volatile var uploadsRefused = false

    /** The last SMS code sent to [phone], or null if none was sent. */
    fun lastCode(phone: String): String? = synchronized(state) { state.lastCode(phone) }
    fun addGiftCard(code: String, points: Int) = synchronized(state) { state.addGiftCard(code, points) }
    /** Makes every access token issued so far expire now; refresh tokens stay valid. */
    fun expireTokens() = synchronized(state) { state.expireTokens() }
    fun userIdOf(phone: String): Int? = synchronized(state) { state.userIdOf(phone) }
    /** The user a valid access token belongs to (the hub stand-in checks `authorize` with it). */
    fun userIdOfToken(token: String): Int? = synchronized(state) { runCatching { state.authenticate(token)?.user?.id }.getOrNull() }
    /** The push (FCM) tokens POST auth/setFcmToken registered for the user. */
    fun fcmTokensOf(userId: Int): Set<String> = synchronized(state) { state.users[userId]?.fcmTokens?.toSet().orEmpty() }
    /** Post reports received so far: by (user id), post (identifier), reason (id), description. */
    fun reports(): List<Map<String, Any?>> = synchronized(state) { state.reports() }
    /** Every request received so far, as "METHOD /path". */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private val api: List<Route> = listOf(
        Route("POST", "sendCode", Auth.NONE, state::sendCode),
        Route("POST", "verifyCode", Auth.NONE, state::verifyCode),
        Route("POST", "createUser", Auth.NONE, state::createUser),
        Route("GET", "checkUsername", Auth.OPTIONAL, state::usernameAvailable),
        Route("GET", "refresh", Auth.NONE, state::refresh),
        Route("GET", "auth/authorize", Auth.REQUIRED, state::authorize),
        Route("POST", "auth/setFcmToken", Auth.REQUIRED, state::setFcmToken),
        Route("GET", "auth/notifications", Auth.REQUIRED, state::notifications),
        Route("POST", "auth/updateUserAgent", Auth.REQUIRED, state::updateUserAgent),
        Route("POST", "auth/sessions", Auth.REQUIRED, state::listSessions),
        Route("POST", "auth/sessions/kill", Auth.REQUIRED, state::killSession),
        Route("GET", "explore/search", Auth.REQUIRED, state::search),
        Route("GET", "explore/around", Auth.REQUIRED, state::around),
        Route("GET", "explore/followings", Auth.REQUIRED, state::followingPosts),
        Route("POST", "post", Auth.REQUIRED, state::newPost),
        Route("GET", "post/canPostFromGallery", Auth.REQUIRED, state::canPostFromGallery),
        Route("GET", "home", Auth.REQUIRED, state::home),
        Route("GET", "post/list", Auth.REQUIRED, state::postList),
        Route("GET", "post/{identifier}", Auth.REQUIRED, state::postDetail),
        Route("GET", "post/{identifier}/raters", Auth.REQUIRED, state::postRaters),
        Route("POST", "post/{identifier}/rate", Auth.REQUIRED, state::ratePost),
        Route("DELETE", "post/{identifier}/rate", Auth.REQUIRED, state::deletePostRate),
        Route("GET", "post/{identifier}/comments", Auth.REQUIRED, state::comments),
        Route("POST", "post/{identifier}/comments", Auth.REQUIRED, state::newComment),
        Route("DELETE", "post/{identifier}/comments/{commentId}", Auth.REQUIRED, state::deleteComment),
        Route("DELETE", "post/{identifier}", Auth.REQUIRED, state::deletePost),
        Route("PATCH", "post/{identifier}", Auth.REQUIRED, state::editPost),
        Route("GET", "user/{userId}", Auth.REQUIRED, state::userProfile),
        Route("GET", "user/{userId}/posts", Auth.REQUIRED, state::userPosts),
        Route("GET", "user/{userId}/followers", Auth.REQUIRED, state::userFollowers),
        Route("GET", "user/{userId}/followings", Auth.REQUIRED, state::userFollowings),
        Route("POST", "user/{userId}/unfollow", Auth.REQUIRED, state::unfollow),
        Route("POST", "user/{userId}/follow", Auth.REQUIRED, state::follow),
        Route("POST", "user/{userId}/rate", Auth.REQUIRED, state::rateProfile),
        Route("DELETE", "user/{userId}/rate", Auth.REQUIRED, state::deleteProfileRate),
        Route("GET", "user/{userId}/playlists", Auth.REQUIRED, state::userPlaylists),
        Route("GET", "profile", Auth.REQUIRED, state::profile),
        Route("POST", "profile", Auth.REQUIRED, state::updateProfile),
        Route("GET", "profile/posts", Auth.REQUIRED, state::myPosts),
        Route("POST", "profile/findContacts", Auth.REQUIRED, state::findContacts),
        Route("GET", "profile/followers", Auth.REQUIRED, state::myFollowers),
        Route("GET", "profile/followings", Auth.REQUIRED, state::myFollowings),
        Route("GET", "report/post", Auth.REQUIRED, state::reportReasons),
        Route("POST", "report/post", Auth.REQUIRED, state::reportPost),
        Route("POST", "report/block", Auth.REQUIRED, state::block),
        Route("DELETE", "report/block", Auth.REQUIRED, state::unblock),
        Route("GET", "report/blockedUsers", Auth.REQUIRED, state::blockedUsers),
        Route("POST", "financial/consumeGiftCard", Auth.REQUIRED, state::consumeGiftCard),
        Route("POST", "financial/giftPoints", Auth.REQUIRED, state::giftPoints),
        Route("GET", "playlist/checkLimit", Auth.REQUIRED, state::checkPlaylistLimit),
        Route("GET", "playlist/list", Auth.REQUIRED, state::myPlaylists),
        Route("POST", "playlist", Auth.REQUIRED, state::createPlaylist),
        Route("PUT", "playlist/{identifier}", Auth.REQUIRED, state::updatePlaylist),
        Route("DELETE", "playlist/{identifier}", Auth.REQUIRED, state::deletePlaylist),
        Route("POST", "playlist/{identifier}", Auth.REQUIRED, state::insertMusic),
        Route("DELETE", "playlist/{identifier}/{musicId}", Auth.REQUIRED, state::removeMusic),
        Route("OPTIONS", "playlist/{identifier}/fix", Auth.REQUIRED, state::fixPlaylist),
        Route("GET", "playlist/{identifier}", Auth.REQUIRED, state::playlist),
    )

    /** The upload host's routes, at the server root (an upload's URL points back at GET files/{name}). */
    private val root: List<Route> = with(state) {
        listOf(
            Route("POST", "image", Auth.REQUIRED) { upload(it, "image", "image", baseUrl(it)) },
            // A profile picture is uploaded during registration, before the user has a token.
            Route("POST", "profile", Auth.OPTIONAL) {
                if (uploadsRefused) fail(503, "Service unavailable")
                upload(it, "profile", "profilePicture", baseUrl(it))
            },
            Route("POST", "music", Auth.REQUIRED) { upload(it, "music", "music", baseUrl(it)) },
            Route("GET", "files/{name}", Auth.NONE) { serveFile(it.path("name")) },
            // The static image hosts (?path=<last segment of the URL>) may be pointed here too.
            Route("GET", "image", Auth.NONE) { serveFile(it.str("path").substringAfterLast('/')) },
            // A user without a picture is sent with profilePicture "": the static host answers its plain default marker.
            Route("GET", "profile/map", Auth.NONE) { r ->
                r.opt("path").orEmpty().substringAfterLast('/').let { if (it.isEmpty()) defaultMarker else serveFile(it) }
            },
            // The first commit's UserApi.getUserPlaylists had a leading '/', which drops the /api/v1 prefix.
            Route("GET", "user/{userId}/playlists", Auth.REQUIRED, state::userPlaylists),
        )
    }

    private fun baseUrl(r: Req) = "http://" + (r.header("Host") ?: "127.0.0.1:$port")

    /** The default map marker: one plain solid circle, as a PNG. */
    private val defaultMarker: Reply by lazy {
        val image = java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply { color = java.awt.Color(0x1565C0); fillOval(0, 0, 48, 48); dispose() }
        Reply(200, java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
    }

    private fun serveFile(name: String): Reply =
        state.files[name]?.let { Reply(200, it.bytes, it.contentType) } ?: fail(404, "File not found")

    /** A free port whose next port, the hub's (HostSetting.hubUrl), is free as well. */
    private fun freePair(): Int = generateSequence { java.net.ServerSocket(0).use { it.localPort } }
        .first { p -> p < 65535 && runCatching { java.net.ServerSocket(p + 1).close() }.isSuccess }

    fun start(port: Int = 0): Backend {
        val srv = HttpServer.create(InetSocketAddress(if (port == 0) freePair() else port), 0)
        val pool = Executors.newFixedThreadPool(8) { Thread(it, "backend-http").apply { isDaemon = true } }
        srv.executor = pool
        srv.createContext("/") { ex -> try { respond(ex, dispatch(ex)) } finally { ex.close() } }
        srv.start()
        server = srv; executor = pool
        return this
    }

    fun stop() {
        server?.stop(0); executor?.shutdownNow()
        server = null; executor = null
    }

    private fun dispatch(ex: HttpExchange): Reply {
        val path = ex.requestURI.rawPath
        requests += "${ex.requestMethod} $path"
        val reply = try {
            val req = Req(ex.requestMethod.uppercase(), path, ex.requestHeaders, parseQuery(ex.requestURI.rawQuery),
                ex.requestBody.readBytes())
            val (routes, rel) =
                if (path.startsWith("/api/v1/")) api to path.removePrefix("/api/v1/") else root to path.removePrefix("/")
            val segments = rel.trimEnd('/').split('/').map { java.net.URLDecoder.decode(it, Charsets.UTF_8) }
            val candidates = routes.filter { it.matches(segments, null) }
            if (candidates.isEmpty()) fail(404, "No such endpoint: ${req.method} $path")
            val route = candidates.firstOrNull { it.method == req.method } ?: fail(405, "${req.method} is not allowed on $path")
            route.matches(segments, req)
            synchronized(state) {
                if (route.auth != Auth.NONE) {
                    val bearer = req.header("Authorization")?.removePrefix("Bearer")?.trim()
                    req.session = state.authenticate(bearer)
                    if (route.auth == Auth.REQUIRED && req.session == null) fail(401, "Unauthorized")
                }
                when (val out = route.handle(req)) {
                    is Reply -> out
                    else -> jsonReply(200, out)
                }
            }
        } catch (e: ApiError) {
            jsonReply(e.status, obj("message" to e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            jsonReply(500, obj("message" to "Server error: ${e.message}"))
        }
        if (log) println("[http] ${ex.requestMethod} ${ex.requestURI} -> ${reply.status}")
        return reply
    }

    private fun respond(ex: HttpExchange, reply: Reply) {
        ex.responseHeaders.set("Content-Type", reply.contentType)
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) ex.responseBody.use { it.write(reply.body) }
    }
}

/** `BackendKt [port=8080] [accessTokenTtlSeconds=3600] [pageSize=10]`: runs the stand-in backend until the process is killed. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: System.getProperty("backend.port")?.toIntOrNull() ?: 8080
    val ttl = args.getOrNull(1)?.toLongOrNull()?.times(1000) ?: 60 * 60_000L
    val backend = Backend(accessTokenTtlMillis = ttl, pageSize = args.getOrNull(2)?.toIntOrNull() ?: 10).start(port)
    println("[backend] stand-in backend on port ${backend.port}: API http://<host>:${backend.port}/api/v1/, " +
        "uploads http://<host>:${backend.port}/")
    Thread.currentThread().join()
}
