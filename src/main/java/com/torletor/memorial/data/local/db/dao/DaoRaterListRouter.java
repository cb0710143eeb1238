/*
 * Forwards the Continuation given to invoke to one of two DAO calls. Selector 0 upserts argument
 * as a List of medias in PostDAO_Impl; any other value inserts it as a PostDetailRaterEntity in
 * PostDetailDao_Impl. Target and argument are cast only when invoke runs, so a mismatch fails
 * there, not at construction.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailRaterEntity;

import java.util.List;

// Stores medias or a post detail rater in the DAO chosen by selector.
public final class DaoRaterListRouter implements Function1 {
    public final int selector;
    public final Object target;
    public final Object argument;

    public DaoRaterListRouter(Object target, int selector, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        int selector = this.selector;
        Continuation continuation = (Continuation) obj;
        switch (selector) {
            case 0:
                return PostDAO_Impl.invokeUpsertMedias((PostDAO_Impl) target, (List) argument, continuation);
            default:
                return PostDetailDao_Impl.insertPostRaterDefault((PostDetailDao_Impl) target, (PostDetailRaterEntity) argument, continuation);
        }
    }
}
