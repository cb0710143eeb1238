package com.torletor.memorial.data.local.db.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

// Inserts a list of items in the DAO chosen by selector.
public final class DaoListInsertRouter implements Function1 {
    public final int selector;
    public final Object target;
    public final List items;
    public final boolean clearOld;

    public DaoListInsertRouter(Object target, List items, boolean clearOld, int selector) {
        this.selector = selector;
        this.target = target;
        this.items = items;
        this.clearOld = clearOld;
    }

    @Override
    public final Object invoke(Object obj) {
        int selector = this.selector;
        Continuation continuation = (Continuation) obj;
        // Selector 0 routes to ZalmeVexDao_Impl. Every other value, including the 1 passed by
        // SearchResultDao_Impl.insertNewUserResults, routes to forwardInsertNewUserResults. The
        // argument is the transaction's Continuation.
        switch (selector) {
            case 0:
                return ZalmeVexDao_Impl.invokeInsertZalmeVex((ZalmeVexDao_Impl) target, items, clearOld, continuation);
            default:
                return SearchResultDao_Impl.forwardInsertNewUserResults((SearchResultDao_Impl) target, items, clearOld, continuation);
        }
    }
}
