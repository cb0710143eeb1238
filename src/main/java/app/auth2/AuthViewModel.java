package app.auth2;

import app.raltefen.ScopedViewModel;
import app.network.api.AccountApi;
import app.network.api.UserProfileApi;

import flow.MutableStateHolder;
import flow.ReadOnlyStateView;

import kotlin.jvm.internal.Intrinsics;

public final class AuthViewModel extends ScopedViewModel {

    public final AccountApi authRepository;
    public final UserProfileApi profileRepository;

    public final MutableStateHolder<VerifyCodeState> authState;
    public final ReadOnlyStateView<VerifyCodeState> profileState;
    public boolean ready;

    public AuthViewModel(AccountApi authRepository, UserProfileApi profileRepository) {
        super();
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");

        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        // The state starts out empty: no message, not loading, all flags null.
        this.authState = new MutableStateHolder<>(new VerifyCodeState(0));
        // The read-only view wraps the same holder, so profileState shows every change made to
        // authState.
        this.profileState = new ReadOnlyStateView<>(authState);
        this.ready = true;
    }
}
