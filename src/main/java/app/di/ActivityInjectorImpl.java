/*
 * Activity-level component that injects activities from the singleton component's providers. It
 * exposes the set of view-model class names that Hilt's factory may create, and hands out fragment
 * component builders. It shares two collaborators with every object it creates: the singleton
 * component, which owns all providers, and the service component. The fragment builder also
 * receives this component itself, so fragments later reach the same view-model key set.
 */
package app.di;

import app.location.tracking.NetworkMonitor;
import app.viewmodel.ViewModelFactoryBuilder;

import com.torletor.memorial.data.local.datastore.AppSettingDatastore;
import com.torletor.memorial.ui.view.edit_post.EditPostActivity;
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.HashMap;
import java.util.Map;

public final class ActivityInjectorImpl extends AppComponent {
    /**
     * Self-reference passed to each FragmentComponentBuilderImpl, whose build() hands it to
     * FragmentInjectorImpl.
     */
    public final ActivityInjectorImpl activityInjectorImpl = this;
    public final AppComponent2 singletonComponent;
    public final ServiceComponentImpl serviceComponent;

    public ActivityInjectorImpl(AppComponent2 singletonComponent, ServiceComponentImpl serviceComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
    }

    // The keys are the class names of the view models that can be created.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Values are all TRUE; only the key set matters. The 26 names match, in the same order,
        // the provider map in ViewModelFactoryMap.getHiltViewModelMap, so adding a view model
        // means adding its name in both places.
        Map<String, Boolean> builder = new HashMap<>();
        Boolean present = Boolean.TRUE;
        builder.put("app.zalmevex.ZalmeVexViewModel", present);
        builder.put("ui.giftcard.PhoneInputState", present);
        builder.put("contacts.ContactViewModel", present);
        builder.put("app.editpost.EditPostViewModel", present);
        builder.put("app.editprofile.EditProfileViewModel", present);
        builder.put("explore.search.flows.SearchViewModel", present);
        builder.put("app.explore.followingspost.FollowingsPostViewModel", present);
        builder.put("app.gift.GiftPointsViewModel", present);
        builder.put("app.home.HomeViewModel", present);
        builder.put("app.newpost.NewPostViewModel", present);
        builder.put("notifications.NotificationViewModel", present);
        builder.put("app.phoneverify.PhoneVerifyViewModel", present);
        // Two classes share the simple name PlaylistDetailViewModel; full names keep them as
        // separate keys.
        builder.put("app.playlist.ui.PlaylistDetailViewModel", present);
        builder.put("app.playlist.detail.PlaylistDetailViewModel", present);
        builder.put("app.postdetail.PostDetailViewModel", present);
        builder.put("app.report.PostReportViewModel", present);
        builder.put("app.postslist.PostsListViewModel", present);
        builder.put("app.profile.ProfileViewModel", present);
        builder.put("app.rating.RatingViewModel", present);
        builder.put("setuserinfo.SetUserInfoViewModel", present);
        builder.put("app.binding.SplashViewModel", present);
        builder.put("app.ui.updateplaylist.UpdatePlaylistViewModel", present);
        builder.put("app.binding2.UserListViewModel", present);
        builder.put("app.playlists.UserPlaylistsViewModel", present);
        builder.put("app.binding3.UserProfileViewModel", present);
        builder.put("app.auth2.AuthViewModel", present);
        // LazyClassKeyMap.of presents the class-name strings as a map keyed by Class.
        Map<Class<?>, Boolean> keyMap = LazyClassKeyMap.of(builder);
        ServiceComponentImpl serviceComponent = this.serviceComponent;
        AppComponent2 singletonComponent = this.singletonComponent;
        // The builder receives both the singleton and the service component, which this component
        // holds from its constructor.
        ViewModelFactoryBuilder viewModelBuilder = new ViewModelFactoryBuilder(singletonComponent, serviceComponent);
        // Pairs the key set with the builder to make the factory-factory that activities and,
        // through FragmentInjectorImpl, fragments use.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, viewModelBuilder);
    }

    /**
     * Fills six HomeActivity fields, each from one singleton provider's get(). Field names differ
     * from provider names: signalRClient comes from networkMonitor and appNotificationHelper from
     * appStateHolder.
     */
    @Override
    public final void onHomeActivityReady(HomeActivity homeActivity) {
        AppComponent2 component = singletonComponent;
        homeActivity.networkHelper = component.networkHelper.get();
        homeActivity.appNotificationHelper = component.appStateHolder.get();
        homeActivity.signalRClient = component.networkMonitor.get();
        homeActivity.locationHelper = component.locationHelper.get();
        homeActivity.userInfoDatastore = component.userInfoDatastore.get();
        homeActivity.appSettingDatastore = component.appSettingDatastore.get();
    }

    /**
     * Sets only locationHelper on the new-post screen.
     */
    @Override
    public final void inject(NewPostActivity newPostActivity) {
        AppComponent2 component = singletonComponent;
        NetworkMonitor networkHelper = component.networkHelper.get();
        newPostActivity.locationHelper = component.locationHelper.get();
    }

    /**
     * ExploreSearchActivity receives just the app setting datastore.
     */
    @Override
    public final void injectExploreSearchActivity(ExploreSearchActivity exploreSearchActivity) {
        exploreSearchActivity.appSettingDatastore = singletonComponent.appSettingDatastore.get();
    }

    /**
     * EditPostActivity receives just the location helper.
     */
    @Override
    public final void injectEditPostActivity(EditPostActivity editPostActivity) {
        editPostActivity.locationHelper = singletonComponent.locationHelper.get();
    }

    /**
     * PostDetailActivity's assigned field is userInfoDatastore.
     */
    @Override
    public final void injectPostDetailActivity(PostDetailActivity postDetailActivity) {
        AppComponent2 component = singletonComponent;
        AppSettingDatastore datastore = component.appSettingDatastore.get();
        postDetailActivity.userInfoDatastore = component.userInfoDatastore.get();
    }

    /**
     * appStateManager is filled from the networkMonitor provider, the same one that feeds
     * HomeActivity.signalRClient.
     */
    @Override
    public final void injectPlaylistDetailActivity(PlaylistDetailActivity playlistDetailActivity) {
        playlistDetailActivity.appStateManager = singletonComponent.networkMonitor.get();
    }

    /**
     * Delegates so that both injection entry points for PlaylistDetailActivity set the same field
     * the same way.
     */
    @Override
    public final void inject(PlaylistDetailActivity playlistDetailActivity) {
        injectPlaylistDetailActivity(playlistDetailActivity);
    }

    /**
     * Despite its name, this is the injection method for SettingActivity. It sets authRepository
     * and appSettingDatastore.
     */
    @Override
    public final void onSettingsChanged(SettingActivity settingActivity) {
        AppComponent2 component = singletonComponent;
        settingActivity.authRepository = component.authRepository.get();
        settingActivity.appSettingDatastore = component.appSettingDatastore.get();
    }

    /**
     * Returns a new builder on each call. Its build() creates a FragmentInjectorImpl from the
     * singleton component and this activity component.
     */
    @Override
    public final FragmentComponentBuilderImpl fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(singletonComponent, serviceComponent, activityInjectorImpl);
    }
}
