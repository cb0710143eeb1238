/*
 * Holds the account and profile API clients plus one verify-code state stream: authState is the
 * writable flow, and profileState is a read-only view of that same flow, so every value written to
 * authState is what profileState collectors observe.
 */
package app.auth2;

import androidx.lifecycle.ViewModel;
import app.network.api.AccountApi;
import app.network.api.UserProfileApi;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class AuthViewModel extends ViewModel {

    public final AccountApi authRepository;
    public final UserProfileApi profileRepository;

    public final MutableStateFlow<VerifyCodeState> authState;
    public final StateFlow<VerifyCodeState> profileState;
    public boolean ready;

    public AuthViewModel(AccountApi authRepository, UserProfileApi profileRepository) {
        super();
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");

        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        // Starts from the empty state: no message or id, not loading, and all three Boolean flags
        // null.
        this.authState = StateFlowKt.MutableStateFlow(new VerifyCodeState(0));
        this.profileState = FlowKt.asStateFlow(authState);
        // Set once at construction; nothing in this class clears it.
        this.ready = true;
    }
}
