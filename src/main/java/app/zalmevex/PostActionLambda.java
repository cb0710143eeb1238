/*
 * Holds a delete action until invoke. invoke launches the delete as a coroutine in the matching
 * view model's scope and returns Unit. ZalmeVexFragment builds it with kind 0 and a post for its
 * confirmation dialog.
 */
package app.zalmevex;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.postdetail.DeleteCommentCoroutine;
import app.postdetail.PostDetailViewModel;

import com.torletor.memorial.domain.model.Comment;
import com.torletor.memorial.domain.model.Post;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;

/**
 * One Function0 serving two delete actions, picked by kind. 0 deletes a post through
 * ZalmeVexFragment's view model, and any other value deletes a comment through
 * PostDetailActivity's view model. receiver and argument must match the kind, or the casts throw
 * ClassCastException.
 */
public final class PostActionLambda implements Function0 {
    /**
     * Chooses the branch in invoke; receiver and argument are cast according to it.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public PostActionLambda(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                ZalmeVexViewModel viewModel = ((ZalmeVexFragment) receiver).getViewModel();
                Post post = (Post) argument;
                // The identifier and both coordinates are read and null-checked before launching,
                // so a null value throws here rather than inside the coroutine.
                String identifier = post.getIdentifier();
                String lat = post.getLat();
                String lng = post.getLng();
                Intrinsics.checkNotNullParameter(identifier, "identifier");
                Intrinsics.checkNotNullParameter(lat, "lat");
                Intrinsics.checkNotNullParameter(lng, "lng");
                // launch returns at once; DeletePostJob runs later in viewModelScope, which is
                // cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeletePostJob(viewModel, identifier, lat, lng, null));
                return Unit.INSTANCE;
            default:
                int i = PostDetailActivity.DEFAULT_CODE;
                PostDetailViewModel viewModel2 = ((PostDetailActivity) receiver).getViewModel();
                Comment comment = (Comment) argument;
                // Only the comment is null-checked; the coroutine receives it unchanged with the
                // detail view model.
                Intrinsics.checkNotNullParameter(comment, "comment");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteCommentCoroutine(viewModel2, comment, null));
                return Unit.INSTANCE;
        }
    }
}
