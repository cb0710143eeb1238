/*
 * Forwards the Continuation given to invoke to one of two DAO calls. Selector 0 upserts argument
 * as a UserEntity in PostDAO_Impl; any other value inserts it as a LocalPostDetail in
 * PostDetailDao_Impl. Target and argument are cast only when invoke runs, so a mismatch fails
 * there, not at construction.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import com.torletor.memorial.data.local.db.entity.UserEntity;
import com.torletor.memorial.data.local.db.postitem.LocalPostDetail;

// Stores a user or a post detail in the DAO chosen by selector.
public final class DaoUserDetailRouter implements Function1 {
    public final int selector;
    public final Object target;
    public final Object argument;

    public DaoUserDetailRouter(Object target, int selector, Object argument) {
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
                return PostDAO_Impl.invokeUpsertUser((PostDAO_Impl) target, (UserEntity) argument, continuation);
            default:
                return PostDetailDao_Impl.insertPostDefault((PostDetailDao_Impl) target, (LocalPostDetail) argument, continuation);
        }
    }
}
