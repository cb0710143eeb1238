/*
 * Declares the coroutine-style operations on locally stored contacts. Each write takes a
 * Continuation and returns Object, which is how Kotlin suspend functions appear to Java callers.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.torletor.memorial.data.local.db.entity.ContactsEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ContactsDao {
   Object insertContactsList(List<ContactsEntity> list, Continuation<? super Unit> continuation);

   Object updateProfileRate(int userId, float newRate, int ratersCount, int myRate, Continuation<? super Unit> continuation);

   /**
    * This is the one method without a Continuation; it returns a Flow of the contact list instead
    * of suspending.
    */
   Flow<List<ContactsEntity>> getContactsList();

   Object updateUserFollowState(int userId, boolean isFollowed, int followers, Continuation<? super Unit> continuation);

   Object updateUserPosts(int userId, int posts, Continuation<? super Unit> continuation);

   Object updateUserPoints(int userId, int points, Continuation<? super Unit> continuation);

   Object deleteUser(int userId, Continuation<? super Unit> continuation);

   Object updateUser(int userId, String nickname, String username, String profilePicture, int posts, int points, int followers, boolean isFollowed, boolean imBlocked, boolean isBlocked, Continuation<? super Unit> continuation);

   Object clearTable(Continuation<? super Unit> continuation);
}
