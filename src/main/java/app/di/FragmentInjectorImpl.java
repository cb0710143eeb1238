/*
 * Fragment-level component created by FragmentComponentBuilderImpl.build() from the singleton and
 * activity components. It injects fragments and bottom sheets with the user info datastore and
 * reuses the activity component's view-model key set.
 */
package app.di;

import app.playlist.ui.PlaylistDetailFragment;
import app.ui.fragments.PlaylistMoreBottomSheet;
import post_more.PostMoreBottomSheetDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Holds no fragment reference; every injected value comes from the singleton component.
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
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating keeps fragments on exactly the same 26-name key set that activities use,
        // instead of a second copy.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * PlaylistMoreBottomSheet, PostMoreBottomSheetDialog and PlaylistDetailFragment all receive
     * only userInfoDatastore.
     */
    @Override
    public final void injectFragment(PlaylistMoreBottomSheet playlistMoreBottomSheet) {
        playlistMoreBottomSheet.userInfoDatastore = singletonComponent.userInfoDatastore.get();
    }

    @Override
    public final void injectBottomSheet(PostMoreBottomSheetDialog postMoreBottomSheetDialog) {
        postMoreBottomSheetDialog.userInfoDatastore = singletonComponent.userInfoDatastore.get();
    }

    @Override
    public final void injectUserPlaylistsBottomSheet(app.playlists.UserPlaylistsBottomSheet userPlaylistsBottomSheet) {
        // The sheet has no injected fields.
    }

    @Override
    public final void inject(PlaylistDetailFragment playlistDetailFragment) {
        playlistDetailFragment.userInfoDatastore = singletonComponent.userInfoDatastore.get();
    }
}
