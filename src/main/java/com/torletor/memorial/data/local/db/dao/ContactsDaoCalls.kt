// Suspend forms of ContactsDao's methods for Kotlin callers: the interface is declared in Java with an explicit Continuation, which Kotlin cannot call as suspend.
package com.torletor.memorial.data.local.db.dao

import com.torletor.memorial.data.local.db.entity.ContactsEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun ContactsDao.insertContactsList(list: List<ContactsEntity>) {
    suspendCoroutineUninterceptedOrReturn<Unit> { insertContactsList(list, it) }
}

suspend fun ContactsDao.updateProfileRate(userId: Int, rate: Float, count: Int, myRate: Int) {
    suspendCoroutineUninterceptedOrReturn<Unit> { updateProfileRate(userId, rate, count, myRate, it) }
}

suspend fun ContactsDao.updateUserFollowState(newFollowers: Int, isFollowed: Boolean, userId: Int) {
    suspendCoroutineUninterceptedOrReturn<Unit> { updateUserFollowState(newFollowers, isFollowed, userId, it) }
}

suspend fun ContactsDao.updateUserPosts(userId: Int, newPostsCount: Int) {
    suspendCoroutineUninterceptedOrReturn<Unit> { updateUserPosts(userId, newPostsCount, it) }
}

suspend fun ContactsDao.updateUserPoints(userId: Int, points: Int) {
    suspendCoroutineUninterceptedOrReturn<Unit> { updateUserPoints(userId, points, it) }
}

suspend fun ContactsDao.deleteUser(userId: Int) {
    suspendCoroutineUninterceptedOrReturn<Unit> { deleteUser(userId, it) }
}

suspend fun ContactsDao.updateUser(
    userId: Int,
    nickname: String,
    username: String,
    profilePicture: String,
    followers: Int,
    followings: Int,
    posts: Int,
    isFollowed: Boolean,
    imBlocked: Boolean,
    isBlocked: Boolean
) {
    suspendCoroutineUninterceptedOrReturn<Unit> {
        updateUser(userId, nickname, username, profilePicture, followers, followings, posts, isFollowed, imBlocked, isBlocked, it)
    }
}

suspend fun ContactsDao.clearTable() {
    suspendCoroutineUninterceptedOrReturn<Unit> { clearTable(it) }
}
