/*
 * View model behind the rating sheet. It holds the user API, a state flow seeded with the default
 * RateProfileState, and the profile flow that the fragment assigns in onCreate.
 */
package app.rating;

import com.torletor.memorial.domain.model.UserProfile;

import app.network.api.UserRelationApi;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

public final class RatingViewModel extends ViewModel {

    public final UserRelationApi userRepository;

    public final MutableStateFlow<RateProfileState> profileState;

    public final StateFlow<RateProfileState> profileStateFlow;

    public boolean firstLoad;

    public kotlinx.coroutines.flow.Flow<UserProfile> userProfileFlow;

    public RatingViewModel(UserRelationApi userRepository) {
        super();

        this.userRepository = userRepository;




        RateProfileState rateProfileState = new RateProfileState(0);
        profileState = StateFlowKt.MutableStateFlow(rateProfileState);

        // Read-only view of profileState for observers; writes go through profileState.
        profileStateFlow = FlowKt.asStateFlow(profileState);



        // Starts true, and the back callback closes the sheet only while it stays true.
        firstLoad = true;

    }
}
