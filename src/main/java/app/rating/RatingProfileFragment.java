package app.rating;

import app.dispatch2.C_2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.auth2.CallbackDispatcher;

import app.click.ClickHandler;

import app.ui.binding.RatingItemBinding;

import app.ui.fragments.BindingFactory;

import P2.M;

import com.torletor.memorial.domain.model.UserProfile;

import com.torletor.memorial.util.CustomGlideModule;

import app.raltefen.S_2;
import app.raltefen.U_2;
import app.raltefen.Y_2;

import ui.giftcard.BaseDialogFragment;

/**
 * Dialog showing a user's avatar, name and rating bar for rating that profile.
 */
public final class RatingProfileFragment extends BaseDialogFragment {

    public final Object bindingDelegate;

    public final S_2 viewModelDelegate;

    public UserProfile currentProfile;


    public final UserProfile initialProfile;

    public RatingProfileFragment(UserProfile initialProfile) {
        super(2);
        this.initialProfile = initialProfile;
        // The owner provider yields this fragment, so the view model store, extras and factory are
        // all resolved against this fragment.
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);


        C6.h ownerLazy = w2.a_2.x(C6.i_2.NONE, new StoreOwnerProvider(ownerProvider));

        Q6.d_2 viewModelClass = Q6.v_2.a(RatingViewModel.class);


        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(ownerLazy);


        CreationExtrasProvider extrasProvider = new CreationExtrasProvider(ownerLazy);

        // Uses the owner's default factory, else the fragment's own
        final class Factory extends Q6.k_2 implements P6.a_2 {

            Factory() {
                super(0);
            }

            @Override
            public Object invoke() {
                Y_2 value = (Y_2) ((C6.h) ownerLazy).getValue();
                o0.i_2 hasFactory = null;
                if (value instanceof o0.i_2) {
                    hasFactory = (o0.i_2) value;
                }

                U_2 factory;
                if (hasFactory != null && (factory = hasFactory.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }

                return RatingProfileFragment.this.getDefaultViewModelProviderFactory();
            }
        }

        P6.a_2 factoryProvider = new Factory();

        viewModelDelegate = new S_2<>(viewModelClass, storeProvider, factoryProvider, extrasProvider);
        bindingDelegate = w2.a_2.x(C6.i_2.NONE, new BindingFactory(this, 2));
    }

    /**
     * True makes the bar read-only, an indicator with no clicks or focus. From bindProfile, a rate
     * of 3.0 locks it and 0.0 leaves it editable.
     */
    public final void setRatingInteractive(boolean isEnabled) {
        getBinding().ratingBar.setIsIndicator(isEnabled);
        getBinding().ratingBar.setClickable(!isEnabled);
        getBinding().ratingBar.setFocusable(!isEnabled);
    }

    public final RatingItemBinding getBinding() {
        return (RatingItemBinding) ((C6.h) bindingDelegate).getValue();
    }

    public final RatingViewModel getViewModel() {
        return (RatingViewModel) viewModelDelegate.getValue();
    }

    /**
     * A profile the viewer has already rated (rate >= 1) is shown locked, so it cannot be re-rated
     * from the bar.
     */
    public final void bindProfile(UserProfile profile) {
        CustomGlideModule.ProfileImageLoader.load(profile.getProfilePicture(), getBinding().avatar);
        getBinding().ratingBar.setRating(profile.getMyProfileRate());
        getBinding().nameText.setText((CharSequence) profile.extractUserRate().q);
        setRatingInteractive(profile.getMyProfileRate() >= 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The long-click listener reads currentProfile, so it must be set here before the view
        // exists; it starts as the constructor's profile.
        currentProfile = initialProfile;
        RatingViewModel viewModel = getViewModel();
        // The flow is keyed by the initial user id and assigned before onViewCreated starts the
        // observer coroutines.
        viewModel.userProfileFlow = viewModel.userRepository.getUserProfileFlow(currentProfile.getUserId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = getBinding().root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the constructor's profile at once, so the dialog has content before any update
        // arrives.
        bindProfile(initialProfile);

        getBinding().ratingBar.setOnRatingChangeListener(
            new CallbackDispatcher(this, 5)
        );
        getBinding().container.setOnLongClickListener(
            new RatingProfileLongClickListener(this));

        getBinding().container.setOnClickListener(
            new ClickHandler(this, 11)
        );

        C_2.e(M.m(this), null, null, new ObserveProfileCoroutine(this, null), 3);

        C_2.e(M.m(this), null, null, new ObserveRatingCoroutine(this, null), 3);
    }

    @Override
    public Dialog v(Bundle savedInstanceState) {
        Dialog dialog = super.v(savedInstanceState);
        // Back presses on the dialog go to RatingBackCallback kind 0.
        RatingBackCallback callback = new RatingBackCallback(this, 0);
        ((b.n_2) dialog).s.c(callback);
        dialog.setCancelable(true);
        w = true;
        Dialog dialogRef = B;
        if (dialogRef != null) {
            dialogRef.setCancelable(true);
        }
        // The dialog can be dismissed by back or by touching outside it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Supplies this fragment as the view model owner.
     */
    class OwnerFragmentProvider extends Q6.k_2 implements P6.a_2 {

        private final RatingProfileFragment fragment;

        OwnerFragmentProvider(RatingProfileFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    class StoreOwnerProvider extends Q6.k_2 implements P6.a_2 {

        private final OwnerFragmentProvider ownerProvider;

        StoreOwnerProvider(OwnerFragmentProvider ownerProvider) {
            super(0);
            this.ownerProvider = ownerProvider;
        }

        @Override
        public Object invoke() {
            return (Y_2) ownerProvider.invoke();
        }
    }

    /**
     * Reads the store from the owner on each call.
     */
    class ViewModelStoreProvider extends Q6.k_2 implements P6.a_2 {

        private final Object ownerLazy;

        ViewModelStoreProvider(C6.h ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public Object invoke() {
            Y_2 value = (Y_2) ((C6.h) ownerLazy).getValue();
            Object viewModelStore = value.getViewModelStore();
            return viewModelStore;
        }
    }

    class CreationExtrasProvider extends Q6.k_2 implements P6.a_2 {

        private final Object ownerLazy;

        CreationExtrasProvider(C6.h ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public Object invoke() {
            Y_2 value = (Y_2) ((C6.h) ownerLazy).getValue();
            o0.i_2 hasFactory = null;
            if (value instanceof o0.i_2) {
                hasFactory = (o0.i_2) value;
            }
            // Falls back to p0.a_2.a_3.b when the owner offers no default extras.
            Object extras = hasFactory != null ?
                hasFactory.getDefaultViewModelCreationExtras()
                :
                p0.a_2.a_3.b;
            return extras;
        }
    }
}
