package com.torletor.memorial.data.local.db.dao;

import C6.A_2;

import G6.e_2;

import com.torletor.memorial.data.local.db.entity.PendingPost;

import java.util.List;

/**
 * Blocking reads and delete sit alongside a suspending insert that takes a continuation.
 */
public interface PendingPostsDAO {
    PendingPost getOnePendingPost();

    List<PendingPost> getPendingPosts();

    int getPendingPostsCount();

    void deletePendingPost(int id);

    Object newPendingPost(PendingPost pendingPost, e_2<? super A_2> continuation);
}
