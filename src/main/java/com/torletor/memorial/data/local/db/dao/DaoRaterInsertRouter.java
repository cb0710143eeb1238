package com.torletor.memorial.data.local.db.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import com.torletor.memorial.data.local.db.entity.around.AroundPostRaterEntity;
import com.torletor.memorial.data.local.db.entity.postlist.PostListRaterEntity;

// Inserts a post rater in the DAO chosen by selector.
public final class DaoRaterInsertRouter implements Function1 {
    public final int selector;
    public final Object target;
    public final Object rater;

    public DaoRaterInsertRouter(Object target, int selector, Object rater) {
        this.selector = selector;
        this.target = target;
        this.rater = rater;
    }

    @Override
    public final Object invoke(Object obj) {
        int selector = this.selector;
        Continuation continuation = (Continuation) obj;
        // Selector 0 needs an ZalmeVexDao_Impl and an AroundPostRaterEntity. Every other value
        // needs a PostListDao_Impl and a PostListRaterEntity. A mismatch fails the cast when
        // invoked, not at construction.
        switch (selector) {
            case 0:
                return ZalmeVexDao_Impl.invokeInsertPostRater((ZalmeVexDao_Impl) target, (AroundPostRaterEntity) rater, continuation);
            default:
                return PostListDao_Impl.insertPostRaterBody((PostListDao_Impl) target, (PostListRaterEntity) rater, continuation);
        }
    }
}
