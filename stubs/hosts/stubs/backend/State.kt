// Stand-in for the app's backend (not the real service): the in-memory data and the rules each endpoint applies.
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.security.SecureRandom
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class User(val id: Int, var username: String, var nickname: String, val phone: String, var picture: String?,
           var ghost: Boolean, var points: Int, val createdAt: Long) {
    var updatedAt = createdAt
    val agents = linkedSetOf<String>()
    val fcmTokens = linkedSetOf<String>()
}

class Session(val id: Int, val user: User, val refresh: String, var access: String, var expiresAt: Long, var userAgent: String)

class Rating(val user: User, var rate: Int)

class Comment(val id: Int, val post: Post, val owner: User, val text: String, val createdAt: Long)

class Post(val id: String, val owner: User, var body: String, var lat: Double, var lng: Double, var canComment: Boolean,
           var canRate: Boolean, var ghost: Boolean, var private: Boolean, var onlyInMap: Boolean, val fromCamera: Boolean,
           val imageUrl: String, val createdAt: Long) {
    var updatedAt = createdAt
    val rates = LinkedHashMap<Int, Rating>()
    val comments = mutableListOf<Comment>()
}

class Music(val id: Int, val url: String, val title: String, val artists: String, val size: Long?)

class Playlist(val id: String, val owner: User, var title: String, var lat: Double, var lng: Double) {
    val musics = mutableListOf<Music>()
}

class Notice(val type: Int, val payload: Map<String, Any?>)

class StoredFile(val contentType: String, val bytes: ByteArray)

class SentCode(val code: String, val at: Long) { var tries = 0 }

class State(var accessTtlMillis: Long, val pageSize: Int) {
    val galleryPrice = 10
    val startPoints = 20
    val maxPlaylists = 3
    val playlistPrice = 0
    val smsPerHour = 10
    val nearRadiusMeters = 10_000.0

    private val random = SecureRandom()
    private var nextId = 1
    private var nextUserId = 1
    val users = LinkedHashMap<Int, User>()
    private val sessions = LinkedHashMap<Int, Session>()
    private val byAccess = HashMap<String, Session>()
    private val byRefresh = HashMap<String, Session>()
    private val sentCodes = HashMap<String, MutableList<SentCode>>()
    private val activeCodes = HashMap<String, SentCode>()
    private val verifiedPhones = HashMap<String, Long>()
    private val posts = LinkedHashMap<String, Post>()
    private val profileRates = LinkedHashMap<Pair<Int, Int>, Int>()   // (rater, rated) -> 1..5
    private val follows = linkedSetOf<Pair<Int, Int>>()              // (follower, followed)
    private val blocks = linkedSetOf<Pair<Int, Int>>()               // (blocker, blocked)
    private val reports = mutableListOf<Map<String, Any?>>()
    private val giftCards = LinkedHashMap<String, Int>()
    private val usedGiftCards = HashSet<String>()
    private val playlists = LinkedHashMap<String, Playlist>()
    private val notices = HashMap<Int, MutableList<Notice>>()
    val files = HashMap<String, StoredFile>()
    private val reasons = listOf("Spam", "Nudity or sexual content", "Violence or dangerous acts", "Harassment or hate",
        "False information", "Something else")

    init {
        for ((code, points) in listOf("MEMGIFT100" to 100, "MEMGIFT050" to 50, "MEMGIFT500" to 500)) giftCards[code] = points
    }

    private fun now() = System.currentTimeMillis()
    private fun id() = nextId++
    private fun token(n: Int = 24) = ByteArray(n).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    private fun identifier(): String = token(6)

    // ---- test hooks ----
    fun lastCode(phone: String): String? = runCatching { sentCodes[normPhone(phone)]?.lastOrNull()?.code }.getOrNull()
    fun addGiftCard(code: String, points: Int) { giftCards[code] = points; usedGiftCards -= code }
    fun expireTokens() = sessions.values.forEach { it.expiresAt = 0 }
    fun userIdOf(phone: String): Int? = runCatching { users.values.firstOrNull { it.phone == normPhone(phone) }?.id }.getOrNull()
    fun reports(): List<Map<String, Any?>> = reports.toList()

    fun authenticate(bearer: String?): Session? {
        val s = bearer?.let { byAccess[it] } ?: return null
        if (s.expiresAt <= now()) fail(401, "Access token expired")
        return s
    }

    // ---- JSON views ----
    private fun r2(x: Double): Float = ((x * 100).roundToInt() / 100.0).toFloat()
    private fun avg(xs: Collection<Int>): Float = if (xs.isEmpty()) 0f else r2(xs.average())

    /** A profile's rate: every rating it received, on the profile itself and on its posts. */
    private fun ratingsOf(u: User): List<Int> =
        profileRates.filterKeys { it.second == u.id }.values +
            posts.values.filter { it.owner == u }.flatMap { p -> p.rates.values.map { it.rate } }

    private fun rateJson(u: User, viewer: User?) = ratingsOf(u).let {
        obj("rate" to avg(it), "count" to it.size, "myRate" to (viewer?.let { v -> profileRates[v.id to u.id] } ?: 0))
    }

    private fun postsOf(u: User) = posts.values.filter { it.owner == u }
    private fun followerIds(u: User) = follows.filter { it.second == u.id }.map { it.first }.reversed()
    private fun followingIds(u: User) = follows.filter { it.first == u.id }.map { it.second }.reversed()
    private fun location(u: User) = postsOf(u).maxByOrNull { it.createdAt }?.let { "${it.lat},${it.lng}" }

    fun profileJson(u: User, viewer: User?): Map<String, Any?> = obj(
        "userId" to u.id, "nickname" to u.nickname, "username" to u.username, "profilePicture" to u.picture,
        "rate" to rateJson(u, viewer), "location" to location(u), "posts" to postsOf(u).size, "points" to u.points,
        "followers" to followerIds(u).size, "followings" to followingIds(u).size,
        "isFollowed" to (viewer != null && (viewer.id to u.id) in follows),
        "imBlocked" to (viewer != null && (u.id to viewer.id) in blocks),
        "isBlocked" to (viewer != null && (viewer.id to u.id) in blocks),
        "createdAt" to u.createdAt.toString())

    private fun userJson(u: User, s: Session? = null): Map<String, Any?> = obj(
        "id" to u.id, "nickname" to u.nickname, "username" to u.username, "phoneNumber" to u.phone,
        "profilePicture" to u.picture, "rate" to rateJson(u, null), "ghostStatus" to u.ghost, "location" to location(u),
        "posts" to postsOf(u).size, "points" to u.points, "followers" to followerIds(u).size,
        "followings" to followingIds(u).size, "updatedAt" to u.updatedAt.toString(), "createdAt" to u.createdAt.toString()
    ).let { if (s == null) it else it + obj("accessToken" to s.access, "refreshToken" to s.refresh) }

    private fun postJson(p: Post, viewer: User) = obj(
        "identifier" to p.id, "body" to p.body, "lat" to p.lat.toString(), "lng" to p.lng.toString(),
        "rate" to avg(p.rates.values.map { it.rate }), "rateCount" to p.rates.size, "myRate" to (p.rates[viewer.id]?.rate ?: 0),
        "raters" to p.rates.values.reversed().take(5).map {
            obj("userId" to it.user.id, "username" to it.user.username, "profilePicture" to it.user.picture)
        },
        "canComment" to p.canComment, "canRate" to p.canRate, "isGhost" to p.ghost, "isPrivate" to p.private,
        "showOnlyInMap" to p.onlyInMap, "isFromCamera" to p.fromCamera,
        "medias" to listOf(obj("type" to 1, "media" to p.imageUrl, "thumbnail" to p.imageUrl)),
        "owner" to profileJson(p.owner, viewer), "createdAt" to p.createdAt.toString(),
        "updatedAt" to p.updatedAt.toString(), "commentsCount" to p.comments.size)

    private fun commentJson(c: Comment, viewer: User) = obj("id" to c.id, "identifier" to c.post.id, "comment" to c.text,
        "owner" to profileJson(c.owner, viewer), "edited" to false, "createdAt" to c.createdAt.toString())

    private fun playlistItem(p: Playlist) = obj("identifier" to p.id, "title" to p.title)

    private fun musicJson(m: Music) =
        obj("id" to m.id, "url" to m.url, "title" to m.title, "artists" to m.artists, "size" to m.size)

    // ---- shared rules ----
    private fun normPhone(raw: String): String {
        val p = raw.filterNot { it == ' ' || it == '-' || it == '(' || it == ')' }
        if (!Regex("""\+?\d{6,15}""").matches(p)) fail(400, "Invalid phone number")
        return p
    }

    private fun checkUsername(name: String) {
        if (!Regex("[A-Za-z0-9_.]{3,30}").matches(name)) fail(400, "A username has 3 to 30 letters, digits, '_' or '.'")
    }

    /** A file URL this server handed out for an upload (its last path segment names the stored file). */
    private fun uploaded(url: String, what: String): String =
        url.trim().also { if (!files.containsKey(it.substringAfterLast('/'))) fail(400, "Upload the $what first") }

    private fun userById(id: Int): User = users[id] ?: fail(404, "User not found")
    private fun blockedBetween(a: User, b: User) = (a.id to b.id) in blocks || (b.id to a.id) in blocks
    private fun notBlocked(a: User, b: User) { if (blockedBetween(a, b)) fail(403, "You can't interact with this user") }
    private fun canSee(p: Post, v: User) =
        p.owner == v || (!blockedBetween(p.owner, v) && (!p.private || (v.id to p.owner.id) in follows))
    private fun inFeeds(p: Post, v: User) = canSee(p, v) && (p.owner == v || !p.onlyInMap)
    private fun visiblePost(id: String, v: User): Post = posts[id]?.takeIf { canSee(it, v) } ?: fail(404, "Post not found")
    private fun ownPost(id: String, v: User): Post =
        visiblePost(id, v).also { if (it.owner != v) fail(403, "This is not your post") }
    private fun ownPlaylist(id: String, v: User): Playlist = (playlists[id] ?: fail(404, "Playlist not found"))
        .also { if (it.owner != v) fail(403, "This is not your playlist") }

    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).let { it * it } +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).let { it * it }
        return 6_371_000.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    private fun checkLocation(lat: Double, lng: Double) {
        if (lat !in -90.0..90.0 || lng !in -180.0..180.0) fail(400, "Invalid location")
    }

    private fun notify(to: User, type: Int, payload: Map<String, Any?>) {
        notices.getOrPut(to.id) { mutableListOf() } += Notice(type, payload)
    }

    private fun actor(u: User) = obj("userId" to u.id, "username" to u.username, "nickname" to u.nickname)

    /** Records a user agent; a device (the agent's first segment) not seen before on an account counts as a new login. */
    private fun noteAgent(u: User, agent: String) {
        val device = agent.substringBefore('/')
        val known = u.agents.any { it.substringBefore('/') == device }
        if (!known && u.agents.isNotEmpty())
            notify(u, 1, obj("login" to obj("time" to now(), "userAgent" to agent, "createdAt" to now().toString())))
        u.agents += agent
    }

    private fun newSession(u: User, agent: String): Session {
        val s = Session(id(), u, token(), token(), now() + accessTtlMillis, agent)
        sessions[s.id] = s; byAccess[s.access] = s; byRefresh[s.refresh] = s
        return s
    }

    private fun dropSession(s: Session) {
        sessions.remove(s.id); byAccess.remove(s.access); byRefresh.remove(s.refresh)
    }

    // ---- auth ----
    fun sendCode(r: Req): Any {
        val phone = normPhone(r.str("phoneNumber"))
        val sent = sentCodes.getOrPut(phone) { mutableListOf() }
        if (sent.count { now() - it.at < 3_600_000 } >= smsPerHour)
            fail(406, "Too many codes sent to this number; try again later")
        val code = SentCode("%04d".format(random.nextInt(10_000)), now())
        sent += code
        activeCodes[phone] = code
        println("[sms] $phone: Your code is ${code.code}")
        return obj("message" to "Code sent")
    }

    fun verifyCode(r: Req): Any {
        val phone = normPhone(r.str("phoneNumber"))
        val sent = activeCodes[phone] ?: fail(400, "No code was sent to this number; ask for a new one")
        if (now() - sent.at > 10 * 60_000) { activeCodes.remove(phone); fail(400, "The code has expired; ask for a new one") }
        if (sent.code != r.str("code").trim()) {
            if (++sent.tries >= 5) activeCodes.remove(phone)
            fail(400, "Wrong code")
        }
        activeCodes.remove(phone)
        val user = users.values.firstOrNull { it.phone == phone }
        if (user == null) {
            verifiedPhones[phone] = now()
            // A 2xx other than 200 tells the app to open registration (AuthRepositoryImpl.verifyCode).
            return jsonReply(202, obj("code" to 202, "message" to "Phone number verified; register to continue"))
        }
        noteAgent(user, r.userAgent())
        val s = newSession(user, r.userAgent())
        return obj("code" to 200, "message" to "Logged in", "token" to s.access, "refreshToken" to s.refresh)
    }

    fun createUser(r: Req): Any {
        val phone = normPhone(r.str("phoneNumber"))
        if (users.values.any { it.phone == phone }) fail(409, "An account already uses this phone number")
        val at = verifiedPhones[phone]?.takeIf { now() - it < 3_600_000 } ?: fail(403, "Verify your phone number first")
        val username = r.str("username").trim()
        checkUsername(username)
        if (users.values.any { it.username.equals(username, true) }) fail(409, "This username is taken")
        val nickname = r.str("nickname").trim().ifEmpty { fail(400, "Enter a nickname") }
        val picture = r.opt("profilePicture")?.takeIf { it.isNotBlank() }?.let { uploaded(it, "picture") }
        val u = User(nextUserId++, username, nickname, phone, picture, r.bool("isGhost", false), startPoints, now())
        users[u.id] = u
        verifiedPhones.remove(phone, at)
        noteAgent(u, r.userAgent())
        return userJson(u, newSession(u, r.userAgent()))
    }

    fun usernameAvailable(r: Req): Any {
        val name = r.str("username").trim()
        val valid = Regex("[A-Za-z0-9_.]{3,30}").matches(name)
        val owner = users.values.firstOrNull { it.username.equals(name, true) }
        return obj("username" to name, "available" to (valid && (owner == null || owner == r.user)))
    }

    fun refresh(r: Req): Any {
        val s = r.header("Refresh")?.trim()?.let { byRefresh[it] } ?: fail(401, "Invalid refresh token")
        byAccess.remove(s.access)
        s.access = token(); s.expiresAt = now() + accessTtlMillis
        byAccess[s.access] = s
        return obj("newToken" to s.access)
    }

    fun authorize(r: Req): Any = obj("message" to "Authorized", "userId" to r.me().id)

    fun setFcmToken(r: Req): Any {
        val t = r.str("fcmToken").trim().ifEmpty { fail(400, "Empty FCM token") }
        users.values.forEach { it.fcmTokens -= t }
        r.me().fcmTokens += t
        return obj("message" to "Saved")
    }

    fun updateUserAgent(r: Req): Any {
        val agent = r.str("userAgent").trim().ifEmpty { fail(400, "Empty user agent") }
        noteAgent(r.me(), agent)
        r.session!!.userAgent = agent
        return obj("message" to "Saved")
    }

    fun notifications(r: Req): Any =
        paged(notices[r.me().id].orEmpty().reversed(), r.page(), pageSize) { obj("type" to it.type) + it.payload }

    fun listSessions(r: Req): Any = sessions.values.filter { it.user == r.me() }.map { s ->
        val a = s.userAgent.split('/')
        obj("isMe" to (s == r.session), "sessionId" to s.id.toString(), "identifier" to a[0], "os" to a.getOrNull(1),
            "deviceName" to a.getOrNull(2), "androidVersionCode" to a.getOrNull(3)?.toIntOrNull(),
            "androidVersionName" to a.getOrNull(4)?.substringBefore('.')?.toIntOrNull(),
            "appVersion" to a.getOrNull(5)?.toIntOrNull())
    }

    fun killSession(r: Req): Any {
        val s = sessions[r.int("sessionId")]?.takeIf { it.user == r.me() } ?: fail(404, "Session not found")
        if (s.userAgent.substringBefore('/') != r.str("identifier")) fail(400, "The identifier does not match the session")
        dropSession(s)
        return obj("message" to "Session ended")
    }

    // ---- profile ----
    fun profile(r: Req): Any = userJson(r.me())

    fun updateProfile(r: Req): Any {
        val me = r.me()
        val phone = r.opt("phoneNumber")?.takeIf { it.isNotBlank() }?.let(::normPhone)
        if (phone != null && phone != me.phone) fail(400, "The phone number can't be changed here")
        val username = r.str("username").trim()
        checkUsername(username)
        if (users.values.any { it != me && it.username.equals(username, true) }) fail(409, "This username is taken")
        me.nickname = r.str("nickname").trim().ifEmpty { fail(400, "Enter a nickname") }
        me.username = username
        me.ghost = r.bool("isGhost", me.ghost)
        r.opt("profilePicture")?.let { me.picture = it.takeIf { it.isNotBlank() }?.let { url -> uploaded(url, "picture") } }
        me.updatedAt = now()
        return userJson(me)
    }

    fun myPosts(r: Req): Any =
        paged(postsOf(r.me()).sortedByDescending { it.createdAt }, r.page(), pageSize) { postJson(it, r.me()) }

    private fun userList(ids: List<Int>, r: Req, all: Boolean = false): Any {
        val list = ids.mapNotNull { users[it] }
        val size = if (all) list.size.coerceAtLeast(1) else pageSize
        return paged(list, if (all) 1 else r.page(), size) { profileJson(it, r.me()) }
    }

    fun myFollowers(r: Req) = userList(followerIds(r.me()), r, all = r.opt("page") == null)
    fun myFollowings(r: Req) = userList(followingIds(r.me()), r, all = r.opt("page") == null)

    fun findContacts(r: Req): Any {
        val me = r.me()
        val contacts = runCatching { Json.parseToJsonElement(String(r.body, Charsets.UTF_8)).jsonArray }
            .getOrElse { fail(400, "Expected a JSON list of {phone, name}") }
        fun key(p: String) = p.filter(Char::isDigit).takeLast(10)
        return contacts.mapNotNull { c ->
            val phone = c.jsonObject["phone"]?.jsonPrimitive?.content ?: return@mapNotNull null
            val name = c.jsonObject["name"]?.jsonPrimitive?.content
            users.values.firstOrNull { key(phone).length >= 6 && key(it.phone) == key(phone) && it != me && !blockedBetween(it, me) }
                ?.let { profileJson(it, me) + obj("contactName" to name) }
        }.distinctBy { it["userId"] }
    }

    // ---- users ----
    fun userProfile(r: Req): Any = userById(r.pathInt("userId")).let {
        if ((it.id to r.me().id) in blocks) fail(404, "User not found")
        profileJson(it, r.me())
    }

    fun userPosts(r: Req): Any {
        val u = userById(r.pathInt("userId"))
        val list = postsOf(u).filter { inFeeds(it, r.me()) && (u == r.me() || !it.ghost) }.sortedByDescending { it.createdAt }
        return paged(list, r.page(), pageSize) { postJson(it, r.me()) }
    }

    fun userFollowers(r: Req) = userList(followerIds(userById(r.pathInt("userId"))), r)
    fun userFollowings(r: Req) = userList(followingIds(userById(r.pathInt("userId"))), r)

    fun follow(r: Req): Any {
        val me = r.me(); val u = userById(r.pathInt("userId"))
        if (u == me) fail(400, "You can't follow yourself")
        notBlocked(me, u)
        if (!follows.add(me.id to u.id)) fail(409, "You already follow this user")
        notify(u, 3, obj("follow" to actor(me) + obj("createdAt" to now().toString())))
        return obj("message" to "Followed")
    }

    fun unfollow(r: Req): Any {
        if (!follows.remove(r.me().id to userById(r.pathInt("userId")).id)) fail(409, "You don't follow this user")
        return obj("message" to "Unfollowed")
    }

    private fun rateProfileJson(u: User) = ratingsOf(u).let { obj("rate" to avg(it), "count" to it.size) }

    fun rateProfile(r: Req): Any {
        val me = r.me(); val u = userById(r.pathInt("userId"))
        val rate = r.int("rate").takeIf { it in 1..5 } ?: fail(400, "A rate is 1 to 5")
        if (u == me) fail(400, "You can't rate yourself")
        notBlocked(me, u)
        profileRates[me.id to u.id] = rate
        notify(u, 5, obj("profileRate" to actor(me) + obj("rate" to rate, "createdAt" to now().toString())))
        return rateProfileJson(u)
    }

    fun deleteProfileRate(r: Req): Any {
        val u = userById(r.pathInt("userId"))
        profileRates.remove(r.me().id to u.id) ?: fail(404, "You haven't rated this user")
        return rateProfileJson(u)
    }

    fun userPlaylists(r: Req): Any = userById(r.pathInt("userId")).let { u ->
        if (blockedBetween(u, r.me())) emptyList() else playlists.values.filter { it.owner == u }.map(::playlistItem)
    }

    // ---- posts ----
    fun canPostFromGallery(r: Req): Any {
        if (r.me().points < galleryPrice)
            fail(402, "A post from the gallery costs $galleryPrice MEM; you have ${r.me().points} MEM")
        return obj("message" to "You can post from the gallery", "price" to galleryPrice)
    }

    fun newPost(r: Req): Any {
        val me = r.me()
        val image = uploaded(r.str("imageUrl"), "image")
        val lat = r.double("lat"); val lng = r.double("lng")
        checkLocation(lat, lng)
        val fromCamera = r.bool("fromCamera", false)
        if (!fromCamera) {
            if (me.points < galleryPrice) fail(402, "A post from the gallery costs $galleryPrice MEM; you have ${me.points} MEM")
            me.points -= galleryPrice
        }
        val p = Post(identifier(), me, r.opt("body").orEmpty(), lat, lng, r.bool("canComment", true), r.bool("canRate", true),
            r.bool("isGhost", false), r.bool("isPrivate", false), r.bool("showOnlyInMap", false), fromCamera, image, now())
        posts[p.id] = p
        return obj("message" to "Post created", "identifier" to p.id)
    }

    fun home(r: Req): Any {
        val me = r.me(); val lat = r.double("lat"); val lng = r.double("lng")
        checkLocation(lat, lng)
        val near = posts.values.filter { canSee(it, me) && distance(lat, lng, it.lat, it.lng) <= nearRadiusMeters }
            .sortedByDescending { it.createdAt }
        val lists = playlists.values
            .filter { !blockedBetween(it.owner, me) && distance(lat, lng, it.lat, it.lng) <= nearRadiusMeters }
        return obj(
            "posts" to near.map { obj("identifier" to it.id, "thumbnail" to it.imageUrl, "lat" to it.lat, "lng" to it.lng,
                "createdAt" to it.createdAt.toString()) },
            "playlists" to lists.map { obj("identifier" to it.id, "title" to it.title, "ownerName" to it.owner.nickname,
                "lat" to it.lat, "lng" to it.lng) })
    }

    fun postDetail(r: Req): Any = postJson(visiblePost(r.path("identifier"), r.me()), r.me())

    fun postList(r: Req): Any = r.str("identifiers").split(',').map { it.trim() }
        .mapNotNull { posts[it]?.takeIf { p -> canSee(p, r.me()) } }.map { postJson(it, r.me()) }

    /** PostApi.getPostRaters sends no page: then every rater comes in one page. */
    fun postRaters(r: Req): Any = visiblePost(r.path("identifier"), r.me()).rates.values.reversed().let { list ->
        val all = r.opt("page") == null
        paged(list, if (all) 1 else r.page(), if (all) list.size.coerceAtLeast(1) else pageSize) {
            obj("userId" to it.user.id, "nickname" to it.user.nickname, "username" to it.user.username,
                "profilePicture" to it.user.picture, "rate" to it.rate)
        }
    }

    private fun ratePostJson(p: Post, me: User): Any = ratingsOf(p.owner).let { owner ->
        obj("userId" to p.owner.id, "isGhost" to (p.ghost || p.owner.ghost), "postRate" to (p.rates[me.id]?.rate ?: 0),
            "postTotalRate" to avg(p.rates.values.map { it.rate }), "postRatesCount" to p.rates.size,
            "profileTotalRate" to avg(owner), "profileTotalRaters" to owner.size,
            "profileRate" to (profileRates[me.id to p.owner.id] ?: 0))
    }

    fun ratePost(r: Req): Any {
        val me = r.me(); val p = visiblePost(r.path("identifier"), me)
        val rate = r.int("rate").takeIf { it in 1..5 } ?: fail(400, "A rate is 1 to 5")
        if (p.owner == me) fail(400, "You can't rate your own post")
        if (!p.canRate) fail(403, "Rating is turned off for this post")
        p.rates.remove(me.id)
        p.rates[me.id] = Rating(me, rate)
        notify(p.owner, 4, obj("postRate" to actor(me) + obj("identifier" to p.id, "rate" to rate, "thumbnail" to p.imageUrl,
            "createdAt" to now().toString())))
        return ratePostJson(p, me)
    }

    fun deletePostRate(r: Req): Any {
        val me = r.me(); val p = visiblePost(r.path("identifier"), me)
        p.rates.remove(me.id) ?: fail(404, "You haven't rated this post")
        return ratePostJson(p, me)
    }

    fun comments(r: Req): Any = visiblePost(r.path("identifier"), r.me()).let { p ->
        paged(p.comments.reversed(), r.page(), pageSize) { commentJson(it, r.me()) }
    }

    fun newComment(r: Req): Any {
        val me = r.me(); val p = visiblePost(r.path("identifier"), me)
        if (!p.canComment && p.owner != me) fail(403, "Comments are turned off for this post")
        val text = r.str("comment").trim().ifEmpty { fail(400, "Write a comment first") }
        val c = Comment(id(), p, me, text, now())
        p.comments += c
        if (p.owner != me) notify(p.owner, 2, obj("comment" to obj("userId" to me.id, "nickname" to me.nickname,
            "identifier" to p.id, "summary" to text.take(60), "thumbnail" to p.imageUrl, "createdAt" to c.createdAt.toString())))
        return commentJson(c, me)
    }

    fun deleteComment(r: Req): Any {
        val me = r.me(); val p = visiblePost(r.path("identifier"), me)
        val c = p.comments.firstOrNull { it.id == r.pathInt("commentId") } ?: fail(404, "Comment not found")
        if (c.owner != me && p.owner != me) fail(403, "This is not your comment")
        p.comments -= c
        return obj("message" to "Comment deleted")
    }

    fun deletePost(r: Req): Any {
        posts.remove(ownPost(r.path("identifier"), r.me()).id)
        return obj("message" to "Post deleted")
    }

    fun editPost(r: Req): Any {
        val me = r.me(); val p = ownPost(r.path("identifier"), me)
        val lat = r.opt("lat")?.let { r.double("lat") } ?: p.lat
        val lng = r.opt("lng")?.let { r.double("lng") } ?: p.lng
        checkLocation(lat, lng)
        if (distance(p.lat, p.lng, lat, lng) > 500) fail(400, "A post can be moved at most 500 m")
        p.body = r.opt("body") ?: p.body
        p.canComment = r.bool("canComment", p.canComment); p.canRate = r.bool("canRate", p.canRate)
        p.ghost = r.bool("isGhost", p.ghost); p.private = r.bool("isPrivate", p.private)
        p.onlyInMap = r.bool("showOnlyInMap", p.onlyInMap)
        p.lat = lat; p.lng = lng; p.updatedAt = now()
        return postJson(p, me)
    }

    // ---- explore ----
    fun search(r: Req): Any {
        val me = r.me(); val q = r.opt("q").orEmpty().trim().removePrefix("@")
        val found = if (q.isEmpty()) emptyList() else users.values.filter {
            it != me && (it.id to me.id) !in blocks && (it.username.contains(q, true) || it.nickname.contains(q, true))
        }.sortedBy { if (it.username.startsWith(q, true)) 0 else 1 }
        return paged(found, r.page(), pageSize) { profileJson(it, me) }
    }

    fun around(r: Req): Any {
        val me = r.me(); val lat = r.double("lat"); val lng = r.double("lng")
        checkLocation(lat, lng)
        val list = posts.values.filter { inFeeds(it, me) }.map { it to distance(lat, lng, it.lat, it.lng) }.sortedBy { it.second }
        val page = paged(list, r.page(), pageSize) { postJson(it.first, me) }
        val shown = list.drop((r.page() - 1) * pageSize).take(pageSize)
        return obj("pagination" to page, "distance" to ceil((shown.maxOfOrNull { it.second } ?: 0.0) / 1000).toInt())
    }

    fun followingPosts(r: Req): Any {
        val me = r.me(); val ids = followingIds(me).toSet()
        val list = posts.values.filter { it.owner.id in ids && inFeeds(it, me) && !it.ghost }.sortedByDescending { it.createdAt }
        return paged(list, r.page(), pageSize) { postJson(it, me) }
    }

    // ---- reports and blocks ----
    fun reportReasons(r: Req): Any = reasons.mapIndexed { i, t -> obj("id" to i + 1, "title" to t) }

    fun reportPost(r: Req): Any {
        val reason = r.int("reasonId").takeIf { it in 1..reasons.size } ?: fail(400, "Unknown report reason")
        val p = visiblePost(r.str("identifier"), r.me())
        if (p.owner == r.me()) fail(400, "You can't report your own post")
        reports += obj("by" to r.me().id, "post" to p.id, "reason" to reason, "description" to r.opt("description").orEmpty())
        return obj("message" to "Thanks, we'll look at this post")
    }

    fun block(r: Req): Any {
        val me = r.me(); val u = userById(r.int("userId"))
        if (u == me) fail(400, "You can't block yourself")
        if (!blocks.add(me.id to u.id)) fail(409, "This user is already blocked")
        follows.remove(me.id to u.id); follows.remove(u.id to me.id)
        return obj("message" to "Blocked")
    }

    fun unblock(r: Req): Any {
        if (!blocks.remove(r.me().id to r.int("userId"))) fail(404, "This user is not blocked")
        return obj("message" to "Unblocked")
    }

    fun blockedUsers(r: Req) = userList(blocks.filter { it.first == r.me().id }.map { it.second }.reversed(), r)

    // ---- points ----
    fun consumeGiftCard(r: Req): Any {
        val code = r.str("code").trim().uppercase()
        if (code in usedGiftCards) fail(410, "This gift card has already been used")
        val points = giftCards.remove(code) ?: fail(404, "Invalid gift card code")
        usedGiftCards += code
        r.me().points += points
        return obj("newPoints" to r.me().points)
    }

    fun giftPoints(r: Req): Any {
        val me = r.me(); val to = userById(r.int("receiver")); val points = r.int("points")
        if (to == me) fail(400, "You can't gift points to yourself")
        if (points <= 0) fail(400, "Gift at least 1 MEM")
        notBlocked(me, to)
        if (me.points < points) fail(402, "You have only ${me.points} MEM")
        me.points -= points; to.points += points
        return obj("senderPoints" to me.points, "receiverPoints" to to.points)
    }

    // ---- playlists ----
    private fun playlistLimit(me: User): Map<String, Any?>? {
        val limited = playlists.values.count { it.owner == me } >= maxPlaylists
        val credit = me.points >= playlistPrice
        return if (!limited && credit) null
        else obj("haveCredit" to credit, "limited" to limited, "message" to
            if (limited) "You can have at most $maxPlaylists playlists" else "A playlist costs $playlistPrice MEM")
    }

    fun checkPlaylistLimit(r: Req): Any =
        playlistLimit(r.me())?.let { jsonReply(403, it) } ?: obj("message" to "You can create a playlist")

    fun createPlaylist(r: Req): Any {
        playlistLimit(r.me())?.let { fail(403, it["message"].toString()) }
        val title = r.str("title").trim().ifEmpty { fail(400, "Enter a title") }
        val p = Playlist(identifier(), r.me(), title, r.double("lat"), r.double("lng"))
        checkLocation(p.lat, p.lng)
        playlists[p.id] = p
        r.me().points -= playlistPrice
        return obj("title" to p.title, "identifier" to p.id)
    }

    fun updatePlaylist(r: Req): Any {
        val p = ownPlaylist(r.path("identifier"), r.me())
        val lat = r.double("lat"); val lng = r.double("lng")
        checkLocation(lat, lng)
        p.title = r.str("title").trim().ifEmpty { fail(400, "Enter a title") }
        p.lat = lat; p.lng = lng
        return obj("title" to p.title, "lat" to p.lat, "lng" to p.lng, "identifier" to p.id)
    }

    fun deletePlaylist(r: Req): Any {
        playlists.remove(ownPlaylist(r.path("identifier"), r.me()).id)
        return obj("message" to "Playlist deleted")
    }

    fun insertMusic(r: Req): Any {
        val p = ownPlaylist(r.path("identifier"), r.me())
        val url = uploaded(r.str("music"), "music")
        if (p.musics.any { it.url == url }) fail(409, "This music is already in the playlist")
        val m = Music(id(), url, r.str("title").trim(), r.opt("artists").orEmpty().trim(),
            files[url.substringAfterLast('/')]?.bytes?.size?.toLong())
        p.musics += m
        return musicJson(m)
    }

    fun removeMusic(r: Req): Any {
        val p = ownPlaylist(r.path("identifier"), r.me())
        if (!p.musics.removeIf { it.id.toString() == r.path("musicId") }) fail(404, "Music not found")
        return obj("message" to "Music removed")
    }

    /** Drops tracks whose uploaded file is gone and repeated tracks. */
    fun fixPlaylist(r: Req): Any {
        val p = ownPlaylist(r.path("identifier"), r.me())
        val before = p.musics.size
        val keep = p.musics.filter { files.containsKey(it.url.substringAfterLast('/')) }.distinctBy { it.url }
        p.musics.clear(); p.musics += keep
        return obj("message" to "Removed ${before - keep.size} broken track(s)")
    }

    fun playlist(r: Req): Any {
        val p = playlists[r.path("identifier")]?.takeIf { !blockedBetween(it.owner, r.me()) } ?: fail(404, "Playlist not found")
        return obj("identifier" to p.id, "lat" to p.lat, "lng" to p.lng, "title" to p.title,
            "user" to profileJson(p.owner, r.me()), "musics" to p.musics.map(::musicJson))
    }

    fun myPlaylists(r: Req): Any = playlists.values.filter { it.owner == r.me() }.map(::playlistItem)

    // ---- uploads ----
    fun upload(r: Req, kind: String, partName: String, baseUrl: String): Any {
        val part = r.parts[partName] ?: r.parts.values.firstOrNull { it.fileName != null }
            ?: fail(400, "Missing file part: $partName")
        if (part.bytes.isEmpty()) fail(400, "The file is empty")
        val ext = part.fileName?.substringAfterLast('.', "")?.takeIf { it.length in 1..5 }?.lowercase()
            ?: if (kind == "music") "mp3" else "jpg"
        val name = "$kind-${id()}.$ext"
        val type = part.contentType?.takeIf { it != "application/octet-stream" } ?: when (ext) {
            "jpg", "jpeg" -> "image/jpeg"; "png" -> "image/png"; "webp" -> "image/webp"; "mp3" -> "audio/mpeg"
            else -> "application/octet-stream"
        }
        files[name] = StoredFile(type, part.bytes)
        return obj("url" to "$baseUrl/files/$name")
    }
}
