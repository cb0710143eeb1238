/*
 * Builds every view model that Hilt's factory may request. The constructor creates one
 * SwitchingProvider per id, each holding the shared singleton component and its id.
 * getHiltViewModelMap keys those providers by class-name strings. A provider's get() switches on
 * its id, pulls each constructor argument from the singleton component's providers and returns a
 * new view model. Nothing is constructed until get() is called, and each call constructs a fresh
 * instance.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryMap extends ViewModelComponentBase {
    /**
     * Fields are named by provider id: 26 fields cover ids 0 and 2 through 26. The field for id 26
     * is declared first, but it is matched by number, not position.
     */
    public SwitchingProvider viewModelProvider26;
    public SwitchingProvider viewModelProvider0;
    public SwitchingProvider viewModelProvider2;
    public SwitchingProvider viewModelProvider3;
    public SwitchingProvider viewModelProvider4;
    public SwitchingProvider viewModelProvider5;
    public SwitchingProvider viewModelProvider6;
    public SwitchingProvider viewModelProvider7;
    public SwitchingProvider viewModelProvider8;
    public SwitchingProvider viewModelProvider9;
    public SwitchingProvider viewModelProvider10;
    public SwitchingProvider viewModelProvider11;
    public SwitchingProvider viewModelProvider12;
    public SwitchingProvider viewModelProvider13;
    public SwitchingProvider viewModelProvider14;
    public SwitchingProvider viewModelProvider15;
    public SwitchingProvider viewModelProvider16;
    public SwitchingProvider viewModelProvider17;
    public SwitchingProvider viewModelProvider18;
    public SwitchingProvider viewModelProvider19;
    public SwitchingProvider viewModelProvider20;
    public SwitchingProvider viewModelProvider21;
    public SwitchingProvider viewModelProvider22;
    public SwitchingProvider viewModelProvider23;
    public SwitchingProvider viewModelProvider24;
    public SwitchingProvider viewModelProvider25;

    // Id 1 (a view model on the report repository alone) has no class in the app, so it is left out.
    public ViewModelFactoryMap(AppComponent2 singletonComponent) {
        // Each provider only stores the component and id, so building this map costs 26 small
        // allocations and no repository lookups.
        viewModelProvider26 = new SwitchingProvider<>(singletonComponent, 26);
        viewModelProvider0 = new SwitchingProvider<>(singletonComponent, 0);
        viewModelProvider2 = new SwitchingProvider<>(singletonComponent, 2);
        viewModelProvider3 = new SwitchingProvider<>(singletonComponent, 3);
        viewModelProvider4 = new SwitchingProvider<>(singletonComponent, 4);
        viewModelProvider5 = new SwitchingProvider<>(singletonComponent, 5);
        viewModelProvider6 = new SwitchingProvider<>(singletonComponent, 6);
        viewModelProvider7 = new SwitchingProvider<>(singletonComponent, 7);
        viewModelProvider8 = new SwitchingProvider<>(singletonComponent, 8);
        viewModelProvider9 = new SwitchingProvider<>(singletonComponent, 9);
        viewModelProvider10 = new SwitchingProvider<>(singletonComponent, 10);
        viewModelProvider11 = new SwitchingProvider<>(singletonComponent, 11);
        viewModelProvider12 = new SwitchingProvider<>(singletonComponent, 12);
        viewModelProvider13 = new SwitchingProvider<>(singletonComponent, 13);
        viewModelProvider14 = new SwitchingProvider<>(singletonComponent, 14);
        viewModelProvider15 = new SwitchingProvider<>(singletonComponent, 15);
        viewModelProvider16 = new SwitchingProvider<>(singletonComponent, 16);
        viewModelProvider17 = new SwitchingProvider<>(singletonComponent, 17);
        viewModelProvider18 = new SwitchingProvider<>(singletonComponent, 18);
        viewModelProvider19 = new SwitchingProvider<>(singletonComponent, 19);
        viewModelProvider20 = new SwitchingProvider<>(singletonComponent, 20);
        viewModelProvider21 = new SwitchingProvider<>(singletonComponent, 21);
        viewModelProvider22 = new SwitchingProvider<>(singletonComponent, 22);
        viewModelProvider23 = new SwitchingProvider<>(singletonComponent, 23);
        viewModelProvider24 = new SwitchingProvider<>(singletonComponent, 24);
        viewModelProvider25 = new SwitchingProvider<>(singletonComponent, 25);
    }

    // Maps view model class names to their providers.
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The 26 names here must stay in step with the key set in
        // ActivityInjectorImpl.getHiltInternalFactoryFactory, which lists the same names in the
        // same order.
        Map<String, Provider<ViewModel>> builder = new HashMap<>();
        builder.put("app.zalmevex.ZalmeVexViewModel", viewModelProvider0);
        builder.put("ui.giftcard.PhoneInputState", viewModelProvider2);
        builder.put("contacts.ContactViewModel", viewModelProvider3);
        builder.put("app.editpost.EditPostViewModel", viewModelProvider4);
        builder.put("app.editprofile.EditProfileViewModel", viewModelProvider5);
        builder.put("explore.search.flows.SearchViewModel", viewModelProvider6);
        builder.put("app.explore.followingspost.FollowingsPostViewModel", viewModelProvider7);
        builder.put("app.gift.GiftPointsViewModel", viewModelProvider8);
        builder.put("app.home.HomeViewModel", viewModelProvider9);
        builder.put("app.newpost.NewPostViewModel", viewModelProvider10);
        builder.put("notifications.NotificationViewModel", viewModelProvider11);
        builder.put("app.phoneverify.PhoneVerifyViewModel", viewModelProvider12);
        // Ids 13 and 14 build two different classes with the same simple name; only the package
        // tells them apart.
        builder.put("app.playlist.ui.PlaylistDetailViewModel", viewModelProvider13);
        builder.put("app.playlist.detail.PlaylistDetailViewModel", viewModelProvider14);
        builder.put("app.postdetail.PostDetailViewModel", viewModelProvider15);
        builder.put("app.report.PostReportViewModel", viewModelProvider16);
        builder.put("app.postslist.PostsListViewModel", viewModelProvider17);
        builder.put("app.profile.ProfileViewModel", viewModelProvider18);
        builder.put("app.rating.RatingViewModel", viewModelProvider19);
        builder.put("setuserinfo.SetUserInfoViewModel", viewModelProvider20);
        builder.put("app.binding.SplashViewModel", viewModelProvider21);
        builder.put("app.ui.updateplaylist.UpdatePlaylistViewModel", viewModelProvider22);
        builder.put("app.binding2.UserListViewModel", viewModelProvider23);
        builder.put("app.playlists.UserPlaylistsViewModel", viewModelProvider24);
        builder.put("app.binding3.UserProfileViewModel", viewModelProvider25);
        // AuthViewModel uses the highest id, 26, and is put last.
        builder.put("app.auth2.AuthViewModel", viewModelProvider26);
        return LazyClassKeyMap.of(builder);
    }

    // No view model is built with assisted injection.
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap is immutable, so put on the returned map throws
        // UnsupportedOperationException.
        return Collections.emptyMap();
    }

    /**
     * One provider class serves every view model; the id chosen at construction selects the branch
     * in get().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent2 singletonComponent;
        public final int id;

        /**
         * The id is not checked here; an unknown id fails only when get() runs.
         */
        public SwitchingProvider(AppComponent2 singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        /**
         * The casts to T are unchecked, so a caller expecting a different type gets a
         * ClassCastException where it uses the value. Example: a provider made with id 3 builds
         * new ContactViewModel(profileRepository.get()) on each call.
         */
        @Override
        public final T get() {
            AppComponent2 component = singletonComponent;
            int id = this.id;
            switch (id) {
                case 0:
                    // ZalmeVexViewModel and FollowingsPostViewModel (id 7) take the same six
                    // arguments in the same order.
                    return (T) new app.zalmevex.ZalmeVexViewModel(component.exploreRepository.get(), component.postRepository.get(),
                            component.userRepository.get(), component.userInfoDatastore.get(),
                            component.locationHelper.get(), component.appSettingDatastore.get());
                case 2:
                    // PhoneInputState is built like a view model, from the financial repository
                    // and user info datastore.
                    return (T) new ui.giftcard.PhoneInputState(component.financialRepository.get(), component.userInfoDatastore.get());
                case 3:
                    return (T) new contacts.ContactViewModel(component.profileRepository.get());
                case 4:
                    return (T) new app.editpost.EditPostViewModel(component.postRepository.get());
                case 5:
                    return (T) new app.editprofile.EditProfileViewModel(component.profileRepository.get(), component.authRepository.get(),
                            component.filesRepository.get(), component.userInfoDatastore.get());
                case 6:
                    return (T) new explore.search.flows.SearchViewModel(component.exploreRepository.get());
                case 7:
                    return (T) new app.explore.followingspost.FollowingsPostViewModel(component.exploreRepository.get(), component.postRepository.get(),
                            component.userRepository.get(), component.userInfoDatastore.get(),
                            component.locationHelper.get(), component.appSettingDatastore.get());
                case 8:
                    return (T) new app.gift.GiftPointsViewModel(component.financialRepository.get());
                case 9:
                    // HomeViewModel takes eight dependencies, the most of any branch; changing its
                    // constructor order means reordering these arguments to match.
                    return (T) new app.home.HomeViewModel(component.authRepository.get(), component.postRepository.get(),
                            component.playlistRepository.get(), component.userRepository.get(),
                            component.userInfoDatastore.get(), component.appSettingDatastore.get(),
                            component.networkHelper.get(), component.profileRepository.get());
                case 10:
                    return (T) new app.newpost.NewPostViewModel(component.postRepository.get(), component.filesRepository.get(),
                            component.userInfoDatastore.get());
                case 11:
                    return (T) new notifications.NotificationViewModel(component.authRepository.get());
                case 12:
                    return (T) new app.phoneverify.PhoneVerifyViewModel(component.authRepository.get());
                case 13:
                    return (T) new app.playlist.ui.PlaylistDetailViewModel(component.playlistRepository.get());
                case 14:
                    // This second PlaylistDetailViewModel needs the files repository and user info
                    // datastore as well as the playlist repository used by id 13.
                    return (T) new app.playlist.detail.PlaylistDetailViewModel(component.playlistRepository.get(), component.filesRepository.get(),
                            component.userInfoDatastore.get());
                case 15:
                    return (T) new app.postdetail.PostDetailViewModel(component.postRepository.get(), component.userRepository.get(),
                            component.userInfoDatastore.get());
                case 16:
                    // PostReportViewModel depends on the report repository alone.
                    return (T) new app.report.PostReportViewModel(component.reportRepository.get());
                case 17:
                    return (T) new app.postslist.PostsListViewModel(component.postRepository.get(), component.userRepository.get(),
                            component.locationHelper.get(), component.userInfoDatastore.get(),
                            component.appSettingDatastore.get());
                case 18:
                    return (T) new app.profile.ProfileViewModel(component.profileRepository.get(), component.postRepository.get(),
                            component.userInfoDatastore.get());
                case 19:
                    return (T) new app.rating.RatingViewModel(component.userRepository.get());
                case 20:
                    return (T) new setuserinfo.SetUserInfoViewModel(component.authRepository.get(), component.filesRepository.get(),
                            component.userInfoDatastore.get());
                case 21:
                    // SplashViewModel is the only view model here that receives appDatabase.
                    return (T) new app.binding.SplashViewModel(component.appSettingDatastore.get(), component.appDatabase.get());
                case 22:
                    return (T) new app.ui.updateplaylist.UpdatePlaylistViewModel(component.playlistRepository.get());
                case 23:
                    // UserListViewModel takes four repositories, including reportRepository, which
                    // otherwise only PostReportViewModel uses.
                    return (T) new app.binding2.UserListViewModel(component.profileRepository.get(), component.userRepository.get(),
                            component.reportRepository.get(), component.postRepository.get());
                case 24:
                    return (T) new app.playlists.UserPlaylistsViewModel(component.playlistRepository.get(), component.userRepository.get());
                case 25:
                    return (T) new app.binding3.UserProfileViewModel(component.userRepository.get(), component.postRepository.get());
                case 26:
                    return (T) new app.auth2.AuthViewModel(component.authRepository.get(), component.profileRepository.get());
                default:
                    // Reached for id 1 or any id outside 0 to 26. For example, a provider built
                    // with id 1 throws AssertionError(1) on get().
                    throw new AssertionError(id);
            }
        }
    }
}
