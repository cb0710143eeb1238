// Kotlin extension forms of the Java mapper statics (PostKt, UserKt ...), which Kotlin cannot import as top-level functions, and the notification mappers.
package com.torletor.memorial.data.mapper

import com.torletor.memorial.data.local.db.entity.CommentEntity
import com.torletor.memorial.data.local.db.entity.ContactsEntity
import com.torletor.memorial.data.local.db.entity.NotificationEntity
import com.torletor.memorial.data.local.db.entity.SearchUserResultEntity
import com.torletor.memorial.data.local.db.entity.UserEntity
import com.torletor.memorial.data.local.db.postitem.LocalAroundPost
import com.torletor.memorial.data.local.db.postitem.LocalComment
import com.torletor.memorial.data.local.db.postitem.LocalFollowingPost
import com.torletor.memorial.data.local.db.postitem.LocalPost
import com.torletor.memorial.data.local.db.postitem.LocalPostDetail
import com.torletor.memorial.data.local.db.postitem.LocalPostListItem
import com.torletor.memorial.data.remote.dto.NotificationItem
import com.torletor.memorial.data.remote.dto.PostRaterResponse
import com.torletor.memorial.data.remote.dto.response.CommentItem
import com.torletor.memorial.data.remote.dto.response.CreatedPlaylistResponse
import com.torletor.memorial.data.remote.dto.response.NearestResponse
import com.torletor.memorial.data.remote.dto.response.PaginatedContentResponse
import com.torletor.memorial.data.remote.dto.response.PlaylistItemResponse
import com.torletor.memorial.data.remote.dto.response.PlaylistResponse
import com.torletor.memorial.data.remote.dto.response.PostItem
import com.torletor.memorial.data.remote.dto.response.RatePostResponse
import com.torletor.memorial.data.remote.dto.response.SessionItem
import com.torletor.memorial.data.remote.dto.response.UploadedMusicResponse
import com.torletor.memorial.data.remote.dto.response.UserContactProfileItem
import com.torletor.memorial.data.remote.dto.response.UserProfileResponse
import com.torletor.memorial.data.remote.dto.response.UserResponse
import com.torletor.memorial.data.remote.dto.response.UsernameAvailabilityResponse
import com.torletor.memorial.data.remote.dto.response.report.ReportResponseItem
import com.torletor.memorial.data.remote.dto.response.report.UpdatedPlaylistResponse
import com.torletor.memorial.domain.model.Comment
import com.torletor.memorial.domain.model.CreatedPlaylist
import com.torletor.memorial.domain.model.Nearest
import com.torletor.memorial.domain.model.PaginatedContent
import com.torletor.memorial.domain.model.Pagination
import com.torletor.memorial.domain.model.Playlist
import com.torletor.memorial.domain.model.PlaylistItem
import com.torletor.memorial.domain.model.PlaylistMusic
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.domain.model.PostRater
import com.torletor.memorial.domain.model.RatePost
import com.torletor.memorial.domain.model.ReportReason
import com.torletor.memorial.domain.model.Session
import com.torletor.memorial.domain.model.User
import com.torletor.memorial.domain.model.extractUserAgent
import com.torletor.memorial.domain.model.UserContactProfile
import com.torletor.memorial.domain.model.UserProfile
import com.torletor.memorial.domain.model.UsernameAvailability
import com.torletor.memorial.domain.model.notification.CommentNotification
import com.torletor.memorial.domain.model.notification.FollowNotification
import com.torletor.memorial.domain.model.notification.LoginNotification
import com.torletor.memorial.domain.model.notification.Notification
import com.torletor.memorial.domain.model.notification.PostRateNotification
import com.torletor.memorial.domain.model.notification.ProfileRateNotification

/**
 * Every function from here through toUsernameAvailability is a one-line forward: the receiver
 * becomes the first argument of a Java static in a *Kt class, and any extra parameter follows it.
 * The actual field mapping lives in those statics, so changing a mapping means changing the
 * static, not this line.
 */
fun CommentItem.toComment(): Comment = CommentKt.toComment(this)
/**
 * These overloads share a name and differ only by receiver, so Kotlin picks the static from the
 * receiver's declared type; a CommentItem and a LocalComment reach different CommentKt.toComment
 * methods.
 */
fun LocalComment.toComment(): Comment = CommentKt.toComment(this)
fun CommentItem.toEntity(): CommentEntity = CommentKt.toEntity(this)
fun CommentItem.toLocalEntity(): LocalComment = CommentKt.toLocalEntity(this)
fun UserContactProfileItem.toEntity(): ContactsEntity = UsercontactKt.toEntity(this)
fun UserProfileResponse.toEntity(): UserEntity = UserprofileKt.toEntity(this)
fun ContactsEntity.toContact(): UserContactProfile = UsercontactKt.toContact(this)
fun CreatedPlaylistResponse.toCreatedPlaylist(): CreatedPlaylist = PlaylistKt.toCreatedPlaylist(this)
fun PlaylistResponse.toPlaylist(): Playlist = PlaylistKt.toPlaylist(this)
fun PlaylistItemResponse.toPlaylistItem(): PlaylistItem = PlaylistKt.toPlaylistItem(this)
/**
 * No return type is written, so the result type is whatever PlaylistKt.toUpdatedPlaylist declares,
 * and changing that static changes this function's type too.
 */
fun UpdatedPlaylistResponse.toUpdatedPlaylist() = PlaylistKt.toUpdatedPlaylist(this)
fun UploadedMusicResponse.toPlaylistMusic(): PlaylistMusic = MusicKt.toPlaylistMusic(this)
fun NearestResponse.toNearest(): Nearest = NearestKt.toNearest(this)
/**
 * T and E are independent: the response keeps its own item type while the caller passes data, a
 * list already typed as E. Both go to PaginatedKt, which returns a PaginatedContent of E.
 */
fun <T, E> PaginatedContentResponse<T>.toPaginatedContent(data: List<E>): PaginatedContent<E> = PaginatedKt.toPaginatedContent(this, data)
/**
 * The star projection accepts a response of any item type; perPage is passed through untouched.
 */
fun PaginatedContentResponse<*>.toPagination(perPage: Int): Pagination = PaginatedKt.toPagination(this, perPage)
fun PostItem.toPost(): Post = PostKt.toPost(this)
/**
 * The remote PostItem and five local row types all map to the one Post model, each through its own
 * PostKt overload.
 */
fun LocalPost.toPost(): Post = PostKt.toPost(this)
fun LocalAroundPost.toPost(): Post = PostKt.toPost(this)
fun LocalFollowingPost.toPost(): Post = PostKt.toPost(this)
fun LocalPostListItem.toPost(): Post = PostKt.toPost(this)
fun LocalPostDetail.toPost(): Post = PostKt.toPost(this)
/**
 * The page is an extra argument supplied by the caller and passed on with the item;
 * toLocalPostDetailItem and toLocalPostListItem below take no page.
 */
fun PostItem.toLocalPost(page: Int): LocalPost = PostKt.toLocalPost(this, page)
fun PostItem.toLocalAroundPost(page: Int): LocalAroundPost = PostKt.toLocalAroundPost(this, page)
fun PostItem.toLocalFollowingPost(page: Int): LocalFollowingPost = PostKt.toLocalFollowingPost(this, page)
fun PostItem.toLocalPostDetailItem(): LocalPostDetail = PostKt.toLocalPostDetailItem(this)
fun PostItem.toLocalPostListItem(): LocalPostListItem = PostKt.toLocalPostListItem(this)
fun PostRaterResponse.toPostRater(): PostRater = RaterKt.toPostRater(this)
fun RatePostResponse.toRatePost(): RatePost = RateKt.toRatePost(this)
/**
 * The name is plural, but each ReportResponseItem yields a single ReportReason.
 */
fun ReportResponseItem.toReportReasons(): ReportReason = ReportKt.toReportReasons(this)
fun UserProfileResponse.toSearchResultEntity(): SearchUserResultEntity = UserprofileKt.toSearchResultEntity(this)
fun SessionItem.toSession(): Session = SessionKt.toSession(this)
/**
 * UserResponse maps to User while UserProfileResponse maps to UserProfile, so two similar response
 * types land in different models.
 */
fun UserResponse.toUser(): User = UserKt.toUser(this)
fun UserProfileResponse.toUserProfile(): UserProfile = UserKt.toUserProfile(this)
/**
 * UserProfile can be built from the remote response, the cached user row, a contact or a search
 * result row, through three different Kt classes.
 */
fun UserEntity.toUserProfile(): UserProfile = UserKt.toUserProfile(this)
fun UserContactProfile.toUserProfile(): UserProfile = UsercontactKt.toUserProfile(this)
fun SearchUserResultEntity.toUserProfile(): UserProfile = UserprofileKt.toUserProfile(this)
fun UsernameAvailabilityResponse.toUsernameAvailability(): UsernameAvailability = UsernameKt.toUsernameAvailability(this)

/**
 * One notifications row; type says which payload columns are filled (1 login, 2 comment,
 * 3 follow, 4 post rate, 5 profile rate). Times come as numbers in a string, as in the posts.
 */
fun NotificationItem.toEntity(): NotificationEntity = NotificationEntity(
    type = type ?: 0,
    loginTime = login?.time ?: 0L,
    loginUserAgent = login?.userAgent ?: "",
    commentUserId = comment?.userId ?: 0,
    commentNickname = comment?.nickname ?: "",
    commentIdentifier = comment?.identifier ?: "",
    commentSummary = comment?.summary ?: "",
    commentThumbnail = comment?.thumbnail ?: "",
    commentMillis = comment?.createdAt?.toLongOrNull() ?: 0L,
    followUserId = follow?.userId ?: 0,
    followUsername = follow?.username ?: "",
    followNickname = follow?.nickname ?: "",
    followMillis = follow?.createdAt?.toLongOrNull() ?: 0L,
    postRateUserId = postRate?.userId ?: 0,
    postRateIdentifier = postRate?.identifier ?: "",
    postRateUsername = postRate?.username ?: "",
    postRateNickname = postRate?.nickname ?: "",
    postRateRate = postRate?.rate ?: 0,
    postRateMillis = postRate?.createdAt?.toLongOrNull() ?: 0L,
    postRateThumbnail = postRate?.thumbnail ?: "",
    profileRateUserId = profileRate?.userId ?: 0,
    profileRateUsername = profileRate?.username ?: "",
    profileRateNickname = profileRate?.nickname ?: "",
    profileRateRate = profileRate?.rate ?: 0,
    profileRateMillis = profileRate?.createdAt?.toLongOrNull() ?: 0L
)

/**
 * Only the payload its type names is filled. The stored user agent is read back with
 * extractUserAgent.
 */
fun NotificationEntity.toNotification(): Notification = when (type) {
    // Type 1: the login time goes in as stored, while the user agent string saved by toEntity is
    // passed through extractUserAgent on every read.
    1 -> Notification(type, login = LoginNotification(loginTime, loginUserAgent.extractUserAgent()))
    // Arguments are positional and summary and thumbnail are both strings, so swapping them would
    // still compile. The order here is id, nickname, identifier, summary, thumbnail, millis.
    2 -> Notification(type, comment = CommentNotification(commentUserId, commentNickname, commentIdentifier,
        commentSummary, commentThumbnail, commentMillis))
    // A row whose type is 3 but whose follow payload was null when stored yields a
    // FollowNotification of 0, two empty strings and 0, because toEntity wrote those defaults.
    3 -> Notification(type, follow = FollowNotification(followUserId, followUsername, followNickname, followMillis))
    // Here the thumbnail comes last, after rate and millis, unlike the comment payload where it
    // precedes millis.
    4 -> Notification(type, postRate = PostRateNotification(postRateUserId, postRateIdentifier, postRateUsername,
        postRateNickname, postRateRate, postRateMillis, postRateThumbnail))
    // Any other type, including the 0 that toEntity writes when NotificationItem.type is null,
    // skips every payload and yields a Notification carrying only its type.
    5 -> Notification(type, profileRate = ProfileRateNotification(profileRateUserId, profileRateUsername,
        profileRateNickname, profileRateRate, profileRateMillis))
    else -> Notification(type)
}
