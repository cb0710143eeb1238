package app.rating;

import com.torletor.memorial.domain.model.UserProfile;

import app.network.api.UserRelationApi;

import flow.B_2;
import flow.y_2;

import app.raltefen.P_2;

public final class RatingViewModel extends P_2 {

    public final UserRelationApi userRepository;

    public final B_2 profileState;

    public final y_2 profileStateFlow;

    /**
     * Starts true; RatingBackCallback acts on back only while it stays true.
     */
    public boolean firstLoad;

    /**
     * Null until RatingProfileFragment.onCreate assigns it from the repository.
     */
    public d7.e_2<UserProfile> userProfileFlow;

    public RatingViewModel(UserRelationApi userRepository) {
        super();

        this.userRepository = userRepository;




        RateProfileState rateProfileState = new RateProfileState(0);
        // Starts from the idle state: not loading, no message, rated unknown.
        profileState = new B_2<>(rateProfileState);

        profileStateFlow = new y_2<>(profileState);


        firstLoad = true;

    }
}
