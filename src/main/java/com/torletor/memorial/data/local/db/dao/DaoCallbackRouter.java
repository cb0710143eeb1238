/*
 * Runs one of three actions when invoked, picked by selector. With 0 or 1 the argument is a
 * Continuation, passed to ZalmeVexDao_Impl.invokeResetTable or PostListDao_Impl.resetTableBody
 * with target cast to that DAO. Any other value treats the argument as an uploaded URL string and
 * updates the EditProfileViewModel held in target.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.editprofile.EditProfileViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModelKt;

// Dispatches to one of several callbacks, chosen by selector.
public final class DaoCallbackRouter implements Function1 {
    public final int selector;
    public final Object target;

    public DaoCallbackRouter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                return ZalmeVexDao_Impl.invokeResetTable((ZalmeVexDao_Impl) this.target, (Continuation) obj);
            case 1:
                return PostListDao_Impl.resetTableBody((PostListDao_Impl) this.target, (Continuation) obj);
            default:
                {
                    String uploadedUrl = (String) obj;
                    EditProfileViewModel viewModel = (EditProfileViewModel) this.target;
                    // Both setters run before the launch call, so the new coroutine starts with
                    // uploading cleared and the path already stored; invoke returns Unit without
                    // waiting for that coroutine.
                    viewModel.setUploading(false);
                    viewModel.setProfilePicturePath(uploadedUrl);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditProfileViewModel.UploadProfilePictureContinuation(viewModel, null));
                    return Unit.INSTANCE;
                }
        }
    }
}
