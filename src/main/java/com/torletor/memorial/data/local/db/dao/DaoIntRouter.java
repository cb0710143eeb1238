package com.torletor.memorial.data.local.db.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Deletes a user's posts with medias in the DAO chosen by selector.
public final class DaoIntRouter implements Function1 {
    public final int selector;
    public final Object target;
    public final int userId;

    public DaoIntRouter(int userId, int selector, Object target) {
        this.selector = selector;
        this.target = target;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object obj) {
        int selector = this.selector;
        Continuation continuation = (Continuation) obj;
        // Selector 0 needs an ZalmeVexDao_Impl and 1 a FollowingPostsDao_Impl. Every other
        // value needs a PostDAO_Impl. A mismatched target fails the cast only when invoke runs.
        switch (selector) {
            case 0:
                return ZalmeVexDao_Impl.invokeDeleteUserPostsWithMedias((ZalmeVexDao_Impl) target, userId, continuation);
            case 1:
                return FollowingPostsDao_Impl.invokeDeleteUserPostsWithMedias((FollowingPostsDao_Impl) target, userId, continuation);
            default:
                return PostDAO_Impl.invokeDeleteUserPostsWithMedias((PostDAO_Impl) target, userId, continuation);
        }
    }
}
