/*
 * Acts in one of two modes fixed by the constructor used. Built with a PostDAO_Impl, invoke takes
 * a Continuation and passes items to PostDAO_Impl.invokeUpsertUsers. Built with a HomeActivity,
 * invoke takes the tapped NearestPost, packs the identifiers of all items into one string and
 * opens PostsListActivity with a fade.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.ui.ActivityTransitions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.torletor.memorial.domain.model.NearestPost;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.posts_list.PostsListActivity;

import java.util.ArrayList;
import java.util.List;

// Either upserts users in PostDAO_Impl or opens the posts list from the home screen.
public final class DaoNearestPostRouter implements Function1 {
    public final int selector;
    public final Object target;
    public final List items;

    /**
     * Selector 0: invoke must then receive a Continuation, which is handed on unchanged to
     * PostDAO_Impl.invokeUpsertUsers.
     */
    public DaoNearestPostRouter(PostDAO_Impl target, List items) {
        selector = 0;
        this.target = target;
        this.items = items;
    }

    /**
     * Selector 1: invoke receives the tapped NearestPost and opens the posts list of items from the
     * home screen.
     */
    public DaoNearestPostRouter(List items, HomeActivity target) {
        selector = 1;
        this.target = target;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        List items = this.items;
        switch (selector) {
            case 0:
                {
                    Continuation continuation = (Continuation) obj;
                    return PostDAO_Impl.invokeUpsertUsers((PostDAO_Impl) target, items, continuation);
                }
            default:
                {
                    NearestPost post = (NearestPost) obj;
                    boolean active = HomeActivity.isResumed;
                    Iterable iterable = (Iterable) items;
                    // Presized to the list size; for an Iterable that is not a Collection the size
                    // guess falls back to 10.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (NearestPost nearestPost : (Iterable<NearestPost>) iterable) {
                        list.add(nearestPost.getIdentifier());
                    }
                    String identifier = post.getIdentifier();
                    Activity activity = (HomeActivity) target;
                    // A limit of -1 means no truncation, so the "..." marker never appears. The
                    // join uses ", " and then every space is removed: identifiers a1 and b2 give
                    // "a1, b2" and then "a1,b2". Spaces inside an identifier are removed too.
                    String identifiers = StringsKt.replace(CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null), " ", "", false);
                    Intent intent = new Intent(activity, PostsListActivity.class);
                    intent.putExtra("identifiers", identifiers);
                    intent.putExtra("target_identifier", identifier);
                    activity.startActivity(intent);
                    // From API 34 the fade goes through ActivityTransitions; older versions call
                    // overridePendingTransition with the platform fade animations, right after
                    // startActivity.
                    if (Build.VERSION.SDK_INT >= 34) {
                        ActivityTransitions.overrideFadeTransition(activity);
                    } else {
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
