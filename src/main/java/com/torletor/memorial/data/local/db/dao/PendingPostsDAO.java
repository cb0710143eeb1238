/*
 * Contract for locally stored pending posts, with blocking reads, a count, deletion by id, and an
 * insert that suspends as a coroutine.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.torletor.memorial.data.local.db.entity.PendingPost;

import java.util.List;

public interface PendingPostsDAO {
    PendingPost getOnePendingPost();

    List<PendingPost> getPendingPosts();

    int getPendingPostsCount();

    void deletePendingPost(int id);

    Object newPendingPost(PendingPost pendingPost, Continuation<? super Unit> continuation);
}
