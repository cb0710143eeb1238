/*
 * Converts social posts between three shapes: the network response item, five kinds of locally
 * stored post records, and the domain Post model. toPost(PostItem) builds a domain Post straight
 * from a response. The five other toPost overloads rebuild a domain Post from a stored record and
 * its child rows. The five toLocal... functions turn one response into one stored record of a
 * given kind. Raters and media are converted one element at a time by RaterKt and MediaKt, and the
 * owner by UserKt. Each stored child row carries the identifier of its post. Three of the stored
 * kinds also record the page number the caller passes in.
 */
package com.torletor.memorial.data.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.data.local.db.entity.UserEntity;
import com.torletor.memorial.data.local.db.entity.around.AroundMediaEntity;
import com.torletor.memorial.data.local.db.entity.around.AroundPostEntity;
import com.torletor.memorial.data.local.db.entity.around.AroundPostRaterEntity;
import com.torletor.memorial.data.local.db.entity.following.FollowingMediaEntity;
import com.torletor.memorial.data.local.db.entity.following.FollowingPostEntity;
import com.torletor.memorial.data.local.db.entity.following.FollowingPostRaterEntity;
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailEntity;
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailMediaEntity;
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailRaterEntity;
import com.torletor.memorial.data.local.db.entity.postlist.PostListEntity;
import com.torletor.memorial.data.local.db.entity.postlist.PostListMediaEntity;
import com.torletor.memorial.data.local.db.entity.postlist.PostListRaterEntity;
import com.torletor.memorial.data.local.db.entity.profilePost.MediaEntity;
import com.torletor.memorial.data.local.db.entity.profilePost.PostEntity;
import com.torletor.memorial.data.local.db.entity.profilePost.PostRaterEntity;
import com.torletor.memorial.data.local.db.postitem.LocalAroundPost;
import com.torletor.memorial.data.local.db.postitem.LocalFollowingPost;
import com.torletor.memorial.data.local.db.postitem.LocalPost;
import com.torletor.memorial.data.local.db.postitem.LocalPostDetail;
import com.torletor.memorial.data.local.db.postitem.LocalPostListItem;
import com.torletor.memorial.data.remote.dto.response.PostItem;
import com.torletor.memorial.data.remote.dto.response.PostMediaItem;
import com.torletor.memorial.data.remote.dto.response.PostRaterItem;
import com.torletor.memorial.data.remote.dto.response.UserProfileResponse;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.domain.model.UserProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static functions with no shared state, so any call can run on any thread in any
 * order. Each function takes its source object as the first parameter and checks it for null under
 * the name <this>, so a null source throws before any mapping starts.
 */
public final class PostKt {
    /**
     * Builds a domain Post from a network item. Null scalars become neutral values: empty strings,
     * 0, 0.0f or false. Null rater or media lists become empty lists. The owner and the identifier
     * are required, and the call throws if either is null.
     */
    public static final Post toPost(PostItem item) {
        List rater;
        List media;
        // Throws at once when item is null, so every later getter call works on a real object.
        Intrinsics.checkNotNullParameter(item, "<this>");
        List<PostRaterItem> raters = item.getRaters();
        // A null rater list falls back to an empty list. A non-null list is mapped element by element
        // in its original order, giving one PostRater per PostRaterItem. For example, three raters
        // in gives three out.
        if (raters != null) {
            Iterable raterIterable = raters;
            // collectionSizeOrDefault returns the list's size when the source is a Collection and
            // 10 otherwise. The value only sets the starting capacity of the ArrayList and never
            // limits how many raters are added.
            Collection raterList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(raterIterable, 10));
            Iterator raterIterator = raterIterable.iterator();
            while (raterIterator.hasNext()) {
                Object element = raterIterator.next();
                PostRaterItem raterItem = (PostRaterItem) element;
                raterList.add(RaterKt.toPostRater(raterItem));
            }
            rater = (List) raterList;
        } else {
            // Kotlin's emptyList returns a shared read-only list. The Post then holds an empty
            // list that cannot be added to, never a null.
            rater = kotlin.collections.CollectionsKt.emptyList();
        }
        List<PostMediaItem> medias = item.getMedias();
        // Media follows the same rule as raters: a null list falls back to an empty list, and otherwise
        // each item becomes one Media in order.
        if (medias != null) {
            Iterable mediaIterable = medias;
            Collection mediaList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaIterable, 10));
            Iterator mediaIterator = mediaIterable.iterator();
            while (mediaIterator.hasNext()) {
                Object element = mediaIterator.next();
                PostMediaItem mediaItem = (PostMediaItem) element;
                mediaList.add(MediaKt.toMedia(mediaItem));
            }
            media = (List) mediaList;
        } else {
            media = kotlin.collections.CollectionsKt.emptyList();
        }
        UserProfileResponse owner = item.getOwner();
        // The owner is required: a null owner throws NullPointerException here, before the
        // identifier is read. An item missing both owner and identifier therefore fails on the
        // owner.
        Intrinsics.checkNotNull(owner);
        // Converts the owner response into the profile the domain Post embeds. How missing owner
        // fields are handled is left to UserKt.
        UserProfile userProfile = UserKt.toUserProfile(owner);
        String identifier = item.getIdentifier();
        // The identifier is required as well and throws when null. Unlike body or lat, it has no
        // empty-string fallback.
        Intrinsics.checkNotNull(identifier);
        String body = item.getBody();
        // Body, lat and lng all fall back to an empty string, never null. For example, a post with
        // body "hi" and no coordinates gives body "hi", lat "" and lng "". The coordinates stay as
        // text and are not parsed into numbers.
        String bodyOrEmpty = body == null ? "" : body;
        String lat = item.getLat();
        String latOrEmpty = lat == null ? "" : lat;
        String lng = item.getLng();
        String lngOrEmpty = lng == null ? "" : lng;
        Float rate = item.getRate();
        // A missing rate becomes 0.0f, so an unrated post and a post whose rate is really zero
        // look the same. For example, rate null with rateCount 5 gives rate 0.0 and count 5.
        float rateValue = rate != null ? rate.floatValue() : 0.0f;
        Integer rateCount = item.getRateCount();
        int rateCountValue = rateCount != null ? rateCount.intValue() : 0;
        Integer myRate = item.getMyRate();
        // myRate falls back to 0 in the same way as rateCount. For example, a null myRate gives 0
        // and a myRate of 4 stays 4.
        int myRateValue = myRate != null ? myRate.intValue() : 0;
        Boolean canComment = item.getCanComment();
        // Each of the six permission and visibility flags read from here down to isFromCamera
        // defaults to false when absent. The Post therefore never grants commenting or rating
        // unless the response says so.
        boolean canCommentValue = canComment != null ? canComment.booleanValue() : false;
        Boolean canRate = item.getCanRate();
        boolean canRateValue = canRate != null ? canRate.booleanValue() : false;
        Boolean ghost = item.isGhost();
        boolean ghostValue = ghost != null ? ghost.booleanValue() : false;
        Boolean isPrivate = item.isPrivate();
        boolean privateValue = isPrivate != null ? isPrivate.booleanValue() : false;
        Boolean showOnlyInMap = item.getShowOnlyInMap();
        boolean showOnlyInMapValue = showOnlyInMap != null ? showOnlyInMap.booleanValue() : false;
        Boolean isFromCamera = item.isFromCamera();
        boolean isFromCameraValue = isFromCamera != null ? isFromCamera.booleanValue() : false;
        String createdAt = item.getCreatedAt();
        // Creation and update times are passed through as strings, and a missing value becomes "".
        // No date parsing happens here.
        String createdAtValue = createdAt == null ? "" : createdAt;
        String updatedAt = item.getUpdatedAt();
        String updatedAtValue = updatedAt == null ? "" : updatedAt;
        Integer commentsCount = item.getCommentsCount();
        // The Post constructor is positional: identifier, body, lat, lng, rate, rateCount, myRate,
        // raters, the six flags, media, owner, createdAt, updatedAt, commentsCount. Swapping two
        // arguments of the same type would compile and silently mislabel data. A missing
        // commentsCount becomes 0.
        return new Post(identifier, bodyOrEmpty, latOrEmpty, lngOrEmpty, rateValue, rateCountValue, myRateValue, rater, canCommentValue, canRateValue, ghostValue, privateValue, showOnlyInMapValue, isFromCameraValue, media, userProfile, createdAtValue, updatedAtValue, commentsCount != null ? commentsCount.intValue() : 0);
    }

    /**
     * Rebuilds a domain Post from a stored record, its media rows, its rater rows and its user
     * row. Values are copied as stored, with no null fallbacks. Media order and rater order follow
     * the order the lists are given in.
     */
    public static final Post toPost(LocalPost post) {
        Intrinsics.checkNotNullParameter(post, "<this>");
        Iterable mediaIterable = post.getMedias();
        // Starting capacity is the number of stored media rows when the source is a Collection,
        // else 10. Every row becomes one domain Media, so two rows give two Media.
        Collection mediaList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaIterable, 10));
        Iterator mediaIterator = mediaIterable.iterator();
        while (mediaIterator.hasNext()) {
            Object element = mediaIterator.next();
            MediaEntity mediaEntity = (MediaEntity) element;
            mediaList.add(MediaKt.toMedia(mediaEntity));
        }
        List media = (List) mediaList;
        // Raters are converted after media, yet the constructor below takes raters before media.
        // The two local lists are passed by name, so this order of steps has no effect on the
        // result.
        Iterable raterIterable = post.getRaters();
        Collection raterList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(raterIterable, 10));
        Iterator raterIterator = raterIterable.iterator();
        while (raterIterator.hasNext()) {
            Object element = raterIterator.next();
            PostRaterEntity raterEntity = (PostRaterEntity) element;
            raterList.add(RaterKt.toPostRater(raterEntity));
        }
        // The owner profile is built inline, field by field, from the stored user row instead of
        // through UserKt. Its 17 arguments run from userId to userCreatedAt in the constructor's
        // order. A field added to UserProfile must be added here and in each of the four overloads
        // that follow.
        return new Post(post.getPost().getIdentifier(), post.getPost().getBody(), post.getPost().getLat(), post.getPost().getLng(), post.getPost().getRate(), post.getPost().getRateCount(), post.getPost().getMyRate(), (List) raterList, post.getPost().getCanComment(), post.getPost().getCanRate(), post.getPost().isGhost(), post.getPost().isPrivate(), post.getPost().getShowOnlyInMap(), post.getPost().isFromCamera(), media, new UserProfile(post.getUser().getUserId(), post.getUser().getNickname(), post.getUser().getUsername(), post.getUser().getProfilePicture(), post.getUser().getProfileRate(), post.getUser().getProfileRatersCount(), post.getUser().getMyProfileRate(), post.getUser().getLocationTitle(), post.getUser().getLocation(), post.getUser().getPosts(), post.getUser().getPoints(), post.getUser().getFollowers(), post.getUser().getFollowings(), post.getUser().isFollowed(), post.getUser().getImBlocked(), post.getUser().isBlocked(), post.getUser().getUserCreatedAt()), post.getPost().getCreatedAt(), post.getPost().getUpdatedAt(), post.getPost().getCommentsCount());
    }

    /**
     * Does the same as the profile-post overload but reads the around-post record types. Media
     * rows go through MediaKt.toMedia and rater rows through RaterKt.toPostRater, using their
     * around-entity overloads.
     */
    public static final Post toPost(LocalAroundPost post) {
        Intrinsics.checkNotNullParameter(post, "<this>");
        Iterable mediaIterable = post.getMedias();
        // Starting capacity follows the number of around media rows; an empty list gives an empty
        // media list on the Post.
        Collection mediaList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaIterable, 10));
        Iterator mediaIterator = mediaIterable.iterator();
        while (mediaIterator.hasNext()) {
            Object element = mediaIterator.next();
            AroundMediaEntity mediaEntity = (AroundMediaEntity) element;
            mediaList.add(MediaKt.toMedia(mediaEntity));
        }
        List media = (List) mediaList;
        Iterable raterIterable = post.getRaters();
        // Each around rater row becomes one domain rater in order, so an empty row list gives a
        // Post with no raters.
        Collection raterList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(raterIterable, 10));
        Iterator raterIterator = raterIterable.iterator();
        while (raterIterator.hasNext()) {
            Object element = raterIterator.next();
            AroundPostRaterEntity raterEntity = (AroundPostRaterEntity) element;
            raterList.add(RaterKt.toPostRater(raterEntity));
        }
        // Post fields and the 17 user fields are copied exactly as in the profile-post overload.
        // Any change to argument order must be made in every overload alike, or the domain models
        // built from different stores will disagree.
        return new Post(post.getPost().getIdentifier(), post.getPost().getBody(), post.getPost().getLat(), post.getPost().getLng(), post.getPost().getRate(), post.getPost().getRateCount(), post.getPost().getMyRate(), (List) raterList, post.getPost().getCanComment(), post.getPost().getCanRate(), post.getPost().isGhost(), post.getPost().isPrivate(), post.getPost().getShowOnlyInMap(), post.getPost().isFromCamera(), media, new UserProfile(post.getUser().getUserId(), post.getUser().getNickname(), post.getUser().getUsername(), post.getUser().getProfilePicture(), post.getUser().getProfileRate(), post.getUser().getProfileRatersCount(), post.getUser().getMyProfileRate(), post.getUser().getLocationTitle(), post.getUser().getLocation(), post.getUser().getPosts(), post.getUser().getPoints(), post.getUser().getFollowers(), post.getUser().getFollowings(), post.getUser().isFollowed(), post.getUser().getImBlocked(), post.getUser().isBlocked(), post.getUser().getUserCreatedAt()), post.getPost().getCreatedAt(), post.getPost().getUpdatedAt(), post.getPost().getCommentsCount());
    }

    /**
     * Same mapping as the profile-post overload, over the following-feed record types and their
     * MediaKt and RaterKt overloads.
     */
    public static final Post toPost(LocalFollowingPost post) {
        Intrinsics.checkNotNullParameter(post, "<this>");
        Iterable mediaIterable = post.getMedias();
        // One domain Media per following media row, in the row order.
        Collection mediaList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaIterable, 10));
        Iterator mediaIterator = mediaIterable.iterator();
        while (mediaIterator.hasNext()) {
            Object element = mediaIterator.next();
            FollowingMediaEntity mediaEntity = (FollowingMediaEntity) element;
            mediaList.add(MediaKt.toMedia(mediaEntity));
        }
        List media = (List) mediaList;
        Iterable raterIterable = post.getRaters();
        // One domain rater per following rater row, in the row order.
        Collection raterList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(raterIterable, 10));
        Iterator raterIterator = raterIterable.iterator();
        while (raterIterator.hasNext()) {
            Object element = raterIterator.next();
            FollowingPostRaterEntity raterEntity = (FollowingPostRaterEntity) element;
            raterList.add(RaterKt.toPostRater(raterEntity));
        }
        // Field-for-field copy of the stored post and user, matching the other stored-record
        // overloads argument for argument.
        return new Post(post.getPost().getIdentifier(), post.getPost().getBody(), post.getPost().getLat(), post.getPost().getLng(), post.getPost().getRate(), post.getPost().getRateCount(), post.getPost().getMyRate(), (List) raterList, post.getPost().getCanComment(), post.getPost().getCanRate(), post.getPost().isGhost(), post.getPost().isPrivate(), post.getPost().getShowOnlyInMap(), post.getPost().isFromCamera(), media, new UserProfile(post.getUser().getUserId(), post.getUser().getNickname(), post.getUser().getUsername(), post.getUser().getProfilePicture(), post.getUser().getProfileRate(), post.getUser().getProfileRatersCount(), post.getUser().getMyProfileRate(), post.getUser().getLocationTitle(), post.getUser().getLocation(), post.getUser().getPosts(), post.getUser().getPoints(), post.getUser().getFollowers(), post.getUser().getFollowings(), post.getUser().isFollowed(), post.getUser().getImBlocked(), post.getUser().isBlocked(), post.getUser().getUserCreatedAt()), post.getPost().getCreatedAt(), post.getPost().getUpdatedAt(), post.getPost().getCommentsCount());
    }

    /**
     * Same mapping again, over the post-list record types. The record parameter is named item
     * here, but the steps match the overloads above.
     */
    public static final Post toPost(LocalPostListItem item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        Iterable mediaIterable = item.getMedias();
        // One domain Media per post-list media row.
        Collection mediaList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaIterable, 10));
        Iterator mediaIterator = mediaIterable.iterator();
        while (mediaIterator.hasNext()) {
            Object element = mediaIterator.next();
            PostListMediaEntity mediaEntity = (PostListMediaEntity) element;
            mediaList.add(MediaKt.toMedia(mediaEntity));
        }
        List media = (List) mediaList;
        Iterable raterIterable = item.getRaters();
        // One domain rater per post-list rater row.
        Collection raterList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(raterIterable, 10));
        Iterator raterIterator = raterIterable.iterator();
        while (raterIterator.hasNext()) {
            Object element = raterIterator.next();
            PostListRaterEntity raterEntity = (PostListRaterEntity) element;
            raterList.add(RaterKt.toPostRater(raterEntity));
        }
        // Builds the Post and its owner from the post-list record, with the same argument order as
        // every other overload.
        return new Post(item.getPost().getIdentifier(), item.getPost().getBody(), item.getPost().getLat(), item.getPost().getLng(), item.getPost().getRate(), item.getPost().getRateCount(), item.getPost().getMyRate(), (List) raterList, item.getPost().getCanComment(), item.getPost().getCanRate(), item.getPost().isGhost(), item.getPost().isPrivate(), item.getPost().getShowOnlyInMap(), item.getPost().isFromCamera(), media, new UserProfile(item.getUser().getUserId(), item.getUser().getNickname(), item.getUser().getUsername(), item.getUser().getProfilePicture(), item.getUser().getProfileRate(), item.getUser().getProfileRatersCount(), item.getUser().getMyProfileRate(), item.getUser().getLocationTitle(), item.getUser().getLocation(), item.getUser().getPosts(), item.getUser().getPoints(), item.getUser().getFollowers(), item.getUser().getFollowings(), item.getUser().isFollowed(), item.getUser().getImBlocked(), item.getUser().isBlocked(), item.getUser().getUserCreatedAt()), item.getPost().getCreatedAt(), item.getPost().getUpdatedAt(), item.getPost().getCommentsCount());
    }

    /**
     * Same mapping over the post-detail record types, for a single post shown in full.
     */
    public static final Post toPost(LocalPostDetail detail) {
        Intrinsics.checkNotNullParameter(detail, "<this>");
        Iterable mediaIterable = detail.getMedias();
        // One domain Media per post-detail media row.
        Collection mediaList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaIterable, 10));
        Iterator mediaIterator = mediaIterable.iterator();
        while (mediaIterator.hasNext()) {
            Object element = mediaIterator.next();
            PostDetailMediaEntity mediaEntity = (PostDetailMediaEntity) element;
            mediaList.add(MediaKt.toMedia(mediaEntity));
        }
        List media = (List) mediaList;
        Iterable raterIterable = detail.getRaters();
        // One domain rater per post-detail rater row.
        Collection raterList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(raterIterable, 10));
        Iterator raterIterator = raterIterable.iterator();
        while (raterIterator.hasNext()) {
            Object element = raterIterator.next();
            PostDetailRaterEntity raterEntity = (PostDetailRaterEntity) element;
            raterList.add(RaterKt.toPostRater(raterEntity));
        }
        // The detail record is copied into the same Post shape as the list records, so screens can
        // treat a detail post like any other.
        return new Post(detail.getPost().getIdentifier(), detail.getPost().getBody(), detail.getPost().getLat(), detail.getPost().getLng(), detail.getPost().getRate(), detail.getPost().getRateCount(), detail.getPost().getMyRate(), (List) raterList, detail.getPost().getCanComment(), detail.getPost().getCanRate(), detail.getPost().isGhost(), detail.getPost().isPrivate(), detail.getPost().getShowOnlyInMap(), detail.getPost().isFromCamera(), media, new UserProfile(detail.getUser().getUserId(), detail.getUser().getNickname(), detail.getUser().getUsername(), detail.getUser().getProfilePicture(), detail.getUser().getProfileRate(), detail.getUser().getProfileRatersCount(), detail.getUser().getMyProfileRate(), detail.getUser().getLocationTitle(), detail.getUser().getLocation(), detail.getUser().getPosts(), detail.getUser().getPoints(), detail.getUser().getFollowers(), detail.getUser().getFollowings(), detail.getUser().isFollowed(), detail.getUser().getImBlocked(), detail.getUser().isBlocked(), detail.getUser().getUserCreatedAt()), detail.getPost().getCreatedAt(), detail.getPost().getUpdatedAt(), detail.getPost().getCommentsCount());
    }

    /**
     * Turns a network item into a stored profile-post record holding the post row, media rows,
     * rater rows and owner row. page is written onto the post row as given, without any range
     * check. Null handling matches toPost(PostItem), and owner and identifier are still required.
     */
    public static final LocalPost toLocalPost(PostItem item, int page) {
        List rater;
        List media;
        Intrinsics.checkNotNullParameter(item, "<this>");
        List<PostRaterItem> raters = item.getRaters();
        if (raters != null) {
            Iterable raterIterable = raters;
            Collection raterList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(raterIterable, 10));
            Iterator raterIterator = raterIterable.iterator();
            while (raterIterator.hasNext()) {
                Object element = raterIterator.next();
                PostRaterItem raterItem = (PostRaterItem) element;
                // The identifier is read and checked for each rater and passed in as the link back
                // to this post. A null identifier with at least one rater therefore throws on the
                // first rater, before media or owner are looked at. With no raters, the failure
                // comes later, at the owner or identifier check.
                String identifier = item.getIdentifier();
                Intrinsics.checkNotNull(identifier);
                raterList.add(RaterKt.toPostEntityRater(raterItem, identifier));
            }
            rater = (List) raterList;
        } else {
            rater = kotlin.collections.CollectionsKt.emptyList();
        }
        List<PostMediaItem> medias = item.getMedias();
        if (medias != null) {
            Iterable mediaIterable = medias;
            Collection mediaList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaIterable, 10));
            Iterator mediaIterator = mediaIterable.iterator();
            while (mediaIterator.hasNext()) {
                Object element = mediaIterator.next();
                PostMediaItem mediaItem = (PostMediaItem) element;
                String identifier = item.getIdentifier();
                Intrinsics.checkNotNull(identifier);
                // Every media row is stamped with the post identifier the same way, so media and
                // raters share one parent key. For example, a post with identifier "p1" and two
                // media gives two rows that both hold "p1".
                mediaList.add(MediaKt.toMediaEntity(mediaItem, identifier));
            }
            media = (List) mediaList;
        } else {
            media = kotlin.collections.CollectionsKt.emptyList();
        }
        UserProfileResponse owner = item.getOwner();
        Intrinsics.checkNotNull(owner);
        // The owner is required before the user row is built. A null owner throws here even though
        // owner_id below has a fallback.
        UserEntity userEntity = UserKt.toUserEntity(owner);
        String identifier = item.getIdentifier();
        Intrinsics.checkNotNull(identifier);
        UserProfileResponse postOwner = item.getOwner();
        // owner_id is the owner's userId, or 0 when that id is null. For example, userId 42 gives
        // 42 and a null userId gives 0, while the user row above is still built from the full
        // response.
        int owner_id = 0;
        if (postOwner != null) {
            Integer userId = postOwner.getUserId();
            if (userId != null) {
                owner_id = userId.intValue();
            }
        }
        String body = item.getBody();
        String bodyOrEmpty = body == null ? "" : body;
        String lat = item.getLat();
        String latOrEmpty = lat == null ? "" : lat;
        String lng = item.getLng();
        String lngOrEmpty = lng == null ? "" : lng;
        Float rate = item.getRate();
        float rateValue = rate != null ? rate.floatValue() : 0.0f;
        Integer rateCount = item.getRateCount();
        int rateCountValue = rateCount != null ? rateCount.intValue() : 0;
        Integer myRate = item.getMyRate();
        int myRateValue = myRate != null ? myRate.intValue() : 0;
        Boolean canComment = item.getCanComment();
        boolean canCommentValue = canComment != null ? canComment.booleanValue() : false;
        Boolean canRate = item.getCanRate();
        boolean canRateValue = canRate != null ? canRate.booleanValue() : false;
        Boolean ghost = item.isGhost();
        boolean ghostValue = ghost != null ? ghost.booleanValue() : false;
        Boolean isPrivate = item.isPrivate();
        boolean privateValue = isPrivate != null ? isPrivate.booleanValue() : false;
        Boolean showOnlyInMap = item.getShowOnlyInMap();
        boolean showOnlyInMapValue = showOnlyInMap != null ? showOnlyInMap.booleanValue() : false;
        Boolean isFromCamera = item.isFromCamera();
        boolean isFromCameraValue = isFromCamera != null ? isFromCamera.booleanValue() : false;
        String createdAt = item.getCreatedAt();
        String createdAtValue = createdAt == null ? "" : createdAt;
        String updatedAt = item.getUpdatedAt();
        String updatedAtValue = updatedAt == null ? "" : updatedAt;
        Integer commentsCount = item.getCommentsCount();
        // Fields go into the post row positionally, in the same order as the Post constructor up
        // to updatedAt. page comes next, then commentsCount, and a null commentsCount becomes 0. A
        // literal 0 leads the argument list, ahead of the identifier.
        PostEntity postEntity = new PostEntity(0, identifier, owner_id, bodyOrEmpty, latOrEmpty, lngOrEmpty, rateValue, rateCountValue, myRateValue, canCommentValue, canRateValue, ghostValue, privateValue, showOnlyInMapValue, isFromCameraValue, createdAtValue, updatedAtValue, page, commentsCount != null ? commentsCount.intValue() : 0);
        // The record bundles the post row, then media, then raters, then the user. Media come
        // before raters here, the reverse of the domain Post constructor's order.
        return new LocalPost(postEntity, media, rater, userEntity);
    }

    /**
     * Same conversion as toLocalPost but builds around-post rows. Raters go through
     * toAroundPostRater and media through toAroundMedia, each given the post identifier. The page
     * number is kept on the post row.
     */
    public static final LocalAroundPost toLocalAroundPost(PostItem item, int page) {
        List rater;
        List media;
        Intrinsics.checkNotNullParameter(item, "<this>");
        List<PostRaterItem> raters = item.getRaters();
        if (raters != null) {
            Iterable raterIterable = raters;
            Collection raterList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(raterIterable, 10));
            Iterator raterIterator = raterIterable.iterator();
            while (raterIterator.hasNext()) {
                Object element = raterIterator.next();
                PostRaterItem raterItem = (PostRaterItem) element;
                String identifier = item.getIdentifier();
                Intrinsics.checkNotNull(identifier);
                // A null identifier throws here on the first rater, as in toLocalPost.
                raterList.add(RaterKt.toAroundPostRater(raterItem, identifier));
            }
            rater = (List) raterList;
        } else {
            rater = kotlin.collections.CollectionsKt.emptyList();
        }
        List<PostMediaItem> medias = item.getMedias();
        if (medias != null) {
            Iterable mediaIterable = medias;
            Collection mediaList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaIterable, 10));
            Iterator mediaIterator = mediaIterable.iterator();
            while (mediaIterator.hasNext()) {
                Object element = mediaIterator.next();
                PostMediaItem mediaItem = (PostMediaItem) element;
                String identifier = item.getIdentifier();
                Intrinsics.checkNotNull(identifier);
                // Each around media row carries the post identifier as its parent key.
                mediaList.add(MediaKt.toAroundMedia(mediaItem, identifier));
            }
            media = (List) mediaList;
        } else {
            media = kotlin.collections.CollectionsKt.emptyList();
        }
        UserProfileResponse owner = item.getOwner();
        Intrinsics.checkNotNull(owner);
        // The owner must be non-null; the user row type is the same UserEntity used by every
        // stored kind.
        UserEntity userEntity = UserKt.toUserEntity(owner);
        String identifier = item.getIdentifier();
        Intrinsics.checkNotNull(identifier);
        UserProfileResponse postOwner = item.getOwner();
        // owner_id falls back to 0 when the owner's userId is null, as in toLocalPost.
        int owner_id = 0;
        if (postOwner != null) {
            Integer userId = postOwner.getUserId();
            if (userId != null) {
                owner_id = userId.intValue();
            }
        }
        String body = item.getBody();
        String bodyOrEmpty = body == null ? "" : body;
        String lat = item.getLat();
        String latOrEmpty = lat == null ? "" : lat;
        String lng = item.getLng();
        String lngOrEmpty = lng == null ? "" : lng;
        Float rate = item.getRate();
        float rateValue = rate != null ? rate.floatValue() : 0.0f;
        Integer rateCount = item.getRateCount();
        int rateCountValue = rateCount != null ? rateCount.intValue() : 0;
        Integer myRate = item.getMyRate();
        int myRateValue = myRate != null ? myRate.intValue() : 0;
        Boolean canComment = item.getCanComment();
        boolean canCommentValue = canComment != null ? canComment.booleanValue() : false;
        Boolean canRate = item.getCanRate();
        boolean canRateValue = canRate != null ? canRate.booleanValue() : false;
        Boolean ghost = item.isGhost();
        boolean ghostValue = ghost != null ? ghost.booleanValue() : false;
        Boolean isPrivate = item.isPrivate();
        boolean privateValue = isPrivate != null ? isPrivate.booleanValue() : false;
        Boolean showOnlyInMap = item.getShowOnlyInMap();
        boolean showOnlyInMapValue = showOnlyInMap != null ? showOnlyInMap.booleanValue() : false;
        Boolean isFromCamera = item.isFromCamera();
        boolean isFromCameraValue = isFromCamera != null ? isFromCamera.booleanValue() : false;
        String createdAt = item.getCreatedAt();
        String createdAtValue = createdAt == null ? "" : createdAt;
        String updatedAt = item.getUpdatedAt();
        String updatedAtValue = updatedAt == null ? "" : updatedAt;
        Integer commentsCount = item.getCommentsCount();
        // The around post row takes the same positional fields as the profile post row, with page
        // just before commentsCount.
        AroundPostEntity postEntity = new AroundPostEntity(0, identifier, owner_id, bodyOrEmpty, latOrEmpty, lngOrEmpty, rateValue, rateCountValue, myRateValue, canCommentValue, canRateValue, ghostValue, privateValue, showOnlyInMapValue, isFromCameraValue, createdAtValue, updatedAtValue, page, commentsCount != null ? commentsCount.intValue() : 0);
        // Bundles the post row, media, raters and owner, in that order.
        return new LocalAroundPost(postEntity, media, rater, userEntity);
    }

    /**
     * Same conversion for the following feed. Each rater goes through toFollowingPostRater and
     * each media item through toFollowingMedia, both with the post identifier. page is stored on
     * the post row.
     */
    public static final LocalFollowingPost toLocalFollowingPost(PostItem item, int page) {
        List rater;
        List media;
        Intrinsics.checkNotNullParameter(item, "<this>");
        List<PostRaterItem> raters = item.getRaters();
        if (raters != null) {
            Iterable raterIterable = raters;
            Collection raterList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(raterIterable, 10));
            Iterator raterIterator = raterIterable.iterator();
            while (raterIterator.hasNext()) {
                Object element = raterIterator.next();
                PostRaterItem raterItem = (PostRaterItem) element;
                String identifier = item.getIdentifier();
                Intrinsics.checkNotNull(identifier);
                // Each rater row is linked to its post by identifier, and a null identifier throws
                // on the first rater.
                raterList.add(RaterKt.toFollowingPostRater(raterItem, identifier));
            }
            rater = (List) raterList;
        } else {
            rater = kotlin.collections.CollectionsKt.emptyList();
        }
        List<PostMediaItem> medias = item.getMedias();
        if (medias != null) {
            Iterable mediaIterable = medias;
            Collection mediaList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaIterable, 10));
            Iterator mediaIterator = mediaIterable.iterator();
            while (mediaIterator.hasNext()) {
                Object element = mediaIterator.next();
                PostMediaItem mediaItem = (PostMediaItem) element;
                String identifier = item.getIdentifier();
                Intrinsics.checkNotNull(identifier);
                // Each following media row receives the post identifier as well.
                mediaList.add(MediaKt.toFollowingMedia(mediaItem, identifier));
            }
            media = (List) mediaList;
        } else {
            media = kotlin.collections.CollectionsKt.emptyList();
        }
        UserProfileResponse owner = item.getOwner();
        Intrinsics.checkNotNull(owner);
        UserEntity userEntity = UserKt.toUserEntity(owner);
        String identifier = item.getIdentifier();
        Intrinsics.checkNotNull(identifier);
        UserProfileResponse postOwner = item.getOwner();
        // owner_id is the owner's userId, or 0 when that id is missing.
        int owner_id = 0;
        if (postOwner != null) {
            Integer userId = postOwner.getUserId();
            if (userId != null) {
                owner_id = userId.intValue();
            }
        }
        String body = item.getBody();
        String bodyOrEmpty = body == null ? "" : body;
        String lat = item.getLat();
        String latOrEmpty = lat == null ? "" : lat;
        String lng = item.getLng();
        String lngOrEmpty = lng == null ? "" : lng;
        Float rate = item.getRate();
        float rateValue = rate != null ? rate.floatValue() : 0.0f;
        Integer rateCount = item.getRateCount();
        int rateCountValue = rateCount != null ? rateCount.intValue() : 0;
        Integer myRate = item.getMyRate();
        int myRateValue = myRate != null ? myRate.intValue() : 0;
        Boolean canComment = item.getCanComment();
        boolean canCommentValue = canComment != null ? canComment.booleanValue() : false;
        Boolean canRate = item.getCanRate();
        boolean canRateValue = canRate != null ? canRate.booleanValue() : false;
        Boolean ghost = item.isGhost();
        boolean ghostValue = ghost != null ? ghost.booleanValue() : false;
        Boolean isPrivate = item.isPrivate();
        boolean privateValue = isPrivate != null ? isPrivate.booleanValue() : false;
        Boolean showOnlyInMap = item.getShowOnlyInMap();
        boolean showOnlyInMapValue = showOnlyInMap != null ? showOnlyInMap.booleanValue() : false;
        Boolean isFromCamera = item.isFromCamera();
        boolean isFromCameraValue = isFromCamera != null ? isFromCamera.booleanValue() : false;
        String createdAt = item.getCreatedAt();
        String createdAtValue = createdAt == null ? "" : createdAt;
        String updatedAt = item.getUpdatedAt();
        String updatedAtValue = updatedAt == null ? "" : updatedAt;
        Integer commentsCount = item.getCommentsCount();
        // Same field order as the other paged rows, with page placed before the comment count.
        FollowingPostEntity postEntity = new FollowingPostEntity(0, identifier, owner_id, bodyOrEmpty, latOrEmpty, lngOrEmpty, rateValue, rateCountValue, myRateValue, canCommentValue, canRateValue, ghostValue, privateValue, showOnlyInMapValue, isFromCameraValue, createdAtValue, updatedAtValue, page, commentsCount != null ? commentsCount.intValue() : 0);
        // The record holds the post row, media, raters and owner row, in that order.
        return new LocalFollowingPost(postEntity, media, rater, userEntity);
    }

    /**
     * Builds a stored post-detail record from a network item. Unlike the three paged kinds, it
     * takes no page argument and stores none. Null fallbacks and the required owner and identifier
     * match toLocalPost.
     */
    public static final LocalPostDetail toLocalPostDetailItem(PostItem item) {
        List rater;
        List media;
        Intrinsics.checkNotNullParameter(item, "<this>");
        List<PostRaterItem> raters = item.getRaters();
        if (raters != null) {
            Iterable raterIterable = raters;
            Collection raterList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(raterIterable, 10));
            Iterator raterIterator = raterIterable.iterator();
            while (raterIterator.hasNext()) {
                Object element = raterIterator.next();
                PostRaterItem raterItem = (PostRaterItem) element;
                String identifier = item.getIdentifier();
                Intrinsics.checkNotNull(identifier);
                // Detail rater rows are linked to the post by identifier through
                // toPostDetailRater; a null identifier throws on the first rater.
                raterList.add(RaterKt.toPostDetailRater(raterItem, identifier));
            }
            rater = (List) raterList;
        } else {
            rater = kotlin.collections.CollectionsKt.emptyList();
        }
        List<PostMediaItem> medias = item.getMedias();
        if (medias != null) {
            Iterable mediaIterable = medias;
            Collection mediaList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaIterable, 10));
            Iterator mediaIterator = mediaIterable.iterator();
            while (mediaIterator.hasNext()) {
                Object element = mediaIterator.next();
                PostMediaItem mediaItem = (PostMediaItem) element;
                String identifier = item.getIdentifier();
                Intrinsics.checkNotNull(identifier);
                // Detail media rows carry the post identifier through toPostDetailMediaEntity.
                mediaList.add(MediaKt.toPostDetailMediaEntity(mediaItem, identifier));
            }
            media = (List) mediaList;
        } else {
            media = kotlin.collections.CollectionsKt.emptyList();
        }
        UserProfileResponse owner = item.getOwner();
        Intrinsics.checkNotNull(owner);
        UserEntity userEntity = UserKt.toUserEntity(owner);
        String identifier = item.getIdentifier();
        Intrinsics.checkNotNull(identifier);
        UserProfileResponse postOwner = item.getOwner();
        // owner_id is the owner's userId, or 0 when absent.
        int owner_id = 0;
        if (postOwner != null) {
            Integer userId = postOwner.getUserId();
            if (userId != null) {
                owner_id = userId.intValue();
            }
        }
        String body = item.getBody();
        String bodyOrEmpty = body == null ? "" : body;
        String lat = item.getLat();
        String latOrEmpty = lat == null ? "" : lat;
        String lng = item.getLng();
        String lngOrEmpty = lng == null ? "" : lng;
        Float rate = item.getRate();
        float rateValue = rate != null ? rate.floatValue() : 0.0f;
        Integer rateCount = item.getRateCount();
        int rateCountValue = rateCount != null ? rateCount.intValue() : 0;
        Integer myRate = item.getMyRate();
        int myRateValue = myRate != null ? myRate.intValue() : 0;
        Boolean canComment = item.getCanComment();
        boolean canCommentValue = canComment != null ? canComment.booleanValue() : false;
        Boolean canRate = item.getCanRate();
        boolean canRateValue = canRate != null ? canRate.booleanValue() : false;
        Boolean ghost = item.isGhost();
        boolean ghostValue = ghost != null ? ghost.booleanValue() : false;
        Boolean isPrivate = item.isPrivate();
        boolean privateValue = isPrivate != null ? isPrivate.booleanValue() : false;
        Boolean showOnlyInMap = item.getShowOnlyInMap();
        boolean showOnlyInMapValue = showOnlyInMap != null ? showOnlyInMap.booleanValue() : false;
        Boolean isFromCamera = item.isFromCamera();
        boolean isFromCameraValue = isFromCamera != null ? isFromCamera.booleanValue() : false;
        String createdAt = item.getCreatedAt();
        String createdAtValue = createdAt == null ? "" : createdAt;
        String updatedAt = item.getUpdatedAt();
        String updatedAtValue = updatedAt == null ? "" : updatedAt;
        Integer commentsCount = item.getCommentsCount();
        // The detail row has one argument fewer than the paged rows, since there is no page
        // between updatedAt and commentsCount. A missing comment count still becomes 0.
        PostDetailEntity postEntity = new PostDetailEntity(0, identifier, owner_id, bodyOrEmpty, latOrEmpty, lngOrEmpty, rateValue, rateCountValue, myRateValue, canCommentValue, canRateValue, ghostValue, privateValue, showOnlyInMapValue, isFromCameraValue, createdAtValue, updatedAtValue, commentsCount != null ? commentsCount.intValue() : 0);
        // Bundles the detail row with its media, raters and owner, in that order.
        return new LocalPostDetail(postEntity, media, rater, userEntity);
    }

    /**
     * Builds a stored post-list record from a network item. Like the detail kind, it takes no page
     * number. Raters and media are linked to the post by identifier, and null values fall back the
     * same way as in every other conversion.
     */
    public static final LocalPostListItem toLocalPostListItem(PostItem item) {
        List rater;
        List media;
        Intrinsics.checkNotNullParameter(item, "<this>");
        List<PostRaterItem> raters = item.getRaters();
        if (raters != null) {
            Iterable raterIterable = raters;
            Collection raterList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(raterIterable, 10));
            Iterator raterIterator = raterIterable.iterator();
            while (raterIterator.hasNext()) {
                Object element = raterIterator.next();
                PostRaterItem raterItem = (PostRaterItem) element;
                String identifier = item.getIdentifier();
                Intrinsics.checkNotNull(identifier);
                // Each rater becomes a post-list rater row holding the post identifier; a null
                // identifier throws on the first one.
                raterList.add(RaterKt.toPostListRaterEntity(raterItem, identifier));
            }
            rater = (List) raterList;
        } else {
            rater = kotlin.collections.CollectionsKt.emptyList();
        }
        List<PostMediaItem> medias = item.getMedias();
        if (medias != null) {
            Iterable mediaIterable = medias;
            Collection mediaList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaIterable, 10));
            Iterator mediaIterator = mediaIterable.iterator();
            while (mediaIterator.hasNext()) {
                Object element = mediaIterator.next();
                PostMediaItem mediaItem = (PostMediaItem) element;
                String identifier = item.getIdentifier();
                Intrinsics.checkNotNull(identifier);
                // Each media item becomes a post-list media row holding the post identifier.
                mediaList.add(MediaKt.toPostListMediaEntity(mediaItem, identifier));
            }
            media = (List) mediaList;
        } else {
            media = kotlin.collections.CollectionsKt.emptyList();
        }
        UserProfileResponse owner = item.getOwner();
        Intrinsics.checkNotNull(owner);
        UserEntity userEntity = UserKt.toUserEntity(owner);
        String identifier = item.getIdentifier();
        Intrinsics.checkNotNull(identifier);
        UserProfileResponse postOwner = item.getOwner();
        // owner_id is the owner's userId, or 0 when that id is null.
        int owner_id = 0;
        if (postOwner != null) {
            Integer userId = postOwner.getUserId();
            if (userId != null) {
                owner_id = userId.intValue();
            }
        }
        String body = item.getBody();
        String bodyOrEmpty = body == null ? "" : body;
        String lat = item.getLat();
        String latOrEmpty = lat == null ? "" : lat;
        String lng = item.getLng();
        String lngOrEmpty = lng == null ? "" : lng;
        Float rate = item.getRate();
        float rateValue = rate != null ? rate.floatValue() : 0.0f;
        Integer rateCount = item.getRateCount();
        int rateCountValue = rateCount != null ? rateCount.intValue() : 0;
        Integer myRate = item.getMyRate();
        int myRateValue = myRate != null ? myRate.intValue() : 0;
        Boolean canComment = item.getCanComment();
        boolean canCommentValue = canComment != null ? canComment.booleanValue() : false;
        Boolean canRate = item.getCanRate();
        boolean canRateValue = canRate != null ? canRate.booleanValue() : false;
        Boolean ghost = item.isGhost();
        boolean ghostValue = ghost != null ? ghost.booleanValue() : false;
        Boolean isPrivate = item.isPrivate();
        boolean privateValue = isPrivate != null ? isPrivate.booleanValue() : false;
        Boolean showOnlyInMap = item.getShowOnlyInMap();
        boolean showOnlyInMapValue = showOnlyInMap != null ? showOnlyInMap.booleanValue() : false;
        Boolean isFromCamera = item.isFromCamera();
        boolean isFromCameraValue = isFromCamera != null ? isFromCamera.booleanValue() : false;
        String createdAt = item.getCreatedAt();
        String createdAtValue = createdAt == null ? "" : createdAt;
        String updatedAt = item.getUpdatedAt();
        String updatedAtValue = updatedAt == null ? "" : updatedAt;
        Integer commentsCount = item.getCommentsCount();
        // The post-list row uses the same pageless argument order as the detail row, ending with
        // the comment count.
        PostListEntity postEntity = new PostListEntity(0, identifier, owner_id, bodyOrEmpty, latOrEmpty, lngOrEmpty, rateValue, rateCountValue, myRateValue, canCommentValue, canRateValue, ghostValue, privateValue, showOnlyInMapValue, isFromCameraValue, createdAtValue, updatedAtValue, commentsCount != null ? commentsCount.intValue() : 0);
        // Returns the post row with its media, raters and owner, in the same order as the other
        // stored kinds.
        return new LocalPostListItem(postEntity, media, rater, userEntity);
    }
}
