package app.di;

import X4.PlaylistDetailFragment;
import app.ui.fragments.PlaylistMoreBottomSheet;
import post_more.PostMoreBottomSheetDialog;

/**
 * Fragment-level component. It has no view-model keys of its own and returns the activity
 * component's set.
 */
public final class FragmentInjectorImpl extends ActivityComponentBase {
    public final AppComponent2 singletonComponent;
    public final ActivityInjectorImpl activityComponent;

    public FragmentInjectorImpl(AppComponent2 singletonComponent,
            ActivityInjectorImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final X5.a_2.c_2 a() {
        return activityComponent.a();
    }

    @Override
    public final void injectFragment(PlaylistMoreBottomSheet playlistMoreBottomSheet) {
        // Both bottom sheets and the playlist fragment receive only the user info datastore.
        playlistMoreBottomSheet.userInfoDatastore = singletonComponent.userInfoDatastore.get();
    }

    @Override
    public final void injectBottomSheet(PostMoreBottomSheetDialog postMoreBottomSheetDialog) {
        postMoreBottomSheetDialog.userInfoDatastore = singletonComponent.userInfoDatastore.get();
    }

    @Override
    public final void inject(PlaylistDetailFragment playlistDetailFragment) {
        playlistDetailFragment.userInfoDatastore = singletonComponent.userInfoDatastore.get();
    }
}
