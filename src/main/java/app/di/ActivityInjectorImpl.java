package app.di;

import app.network.NetworkHelper;
import app.viewmodel.ViewModelFactoryBuilder;

import com.torletor.memorial.data.local.datastore.AppSettingDatastore;
import com.torletor.memorial.ui.view.edit_post.EditPostActivity;
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;

/**
 * Activity-level component. It fills activity fields from the singleton component's providers and
 * lists which view-model keys exist.
 */
public final class ActivityInjectorImpl extends AppComponent {
    public final ActivityInjectorImpl activityInjectorImpl = this;
    public final AppComponent2 singletonComponent;
    public final ServiceComponentImpl serviceComponent;

    public ActivityInjectorImpl(AppComponent2 singletonComponent, ServiceComponentImpl serviceComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
    }

    // The keys are the class names of the view models that can be created.
    @Override
    public final X5.a_2.c_2 a() {
        // 27 entries follow, and the array gets 54 slots because each entry takes two, key then
        // value.
        A6.b_2.k(27, "expectedSize");
        H3.d_2.a_2 builder = new H3.d_2.a_2<>();
        builder.a = new Object[54];
        builder.b = 0;
        // Every value is TRUE, so only whether a key is present carries meaning.
        Boolean present = Boolean.TRUE;
        // Keep these names the same as the keys in ViewModelFactoryMap.a(). Both lists hold the
        // same 27 names in the same order.
        builder.b("o5.i", present);
        builder.b("d5.e", present);
        builder.b("e5.f", present);
        builder.b("j5.f", present);
        builder.b("l5.g", present);
        builder.b("m5.i", present);
        builder.b("q5.g", present);
        builder.b("p5.n", present);
        builder.b("f5.f", present);
        builder.b("r5.s", present);
        builder.b("s5.i", present);
        builder.b("t5.f", present);
        builder.b("y5.g", present);
        builder.b("X4.k", present);
        builder.b("u5.n", present);
        builder.b("v5.n", present);
        builder.b("Z4.h", present);
        builder.b("w5.g", present);
        builder.b("x5.j", present);
        builder.b("g5.j", present);
        builder.b("z5.i", present);
        builder.b("C5.j", present);
        builder.b("h5.i", present);
        builder.b("D5.l", present);
        builder.b("a5.i", present);
        builder.b("E5.j", present);
        builder.b("A5.o", present);
        H3.h keys = builder.a();
        c6.b_2 keyMap = new c6.b_2<>(keys);
        ServiceComponentImpl serviceComponent = this.serviceComponent;
        AppComponent2 singletonComponent = this.singletonComponent;
        ViewModelFactoryBuilder viewModelBuilder = new ViewModelFactoryBuilder(singletonComponent, serviceComponent);
        return new X5.a_2.c_2(keyMap, viewModelBuilder);
    }

    @Override
    public final void onHomeActivityReady(HomeActivity homeActivity) {
        AppComponent2 component = singletonComponent;
        homeActivity.networkHelper = component.networkHelper.get();
        homeActivity.notificationHelper = component.notificationHelper.get();
        homeActivity.appStateManager = component.appStateManager.get();
        homeActivity.locationHelper = component.locationHelper.get();
        homeActivity.userInfoDatastore = component.userInfoDatastore.get();
        homeActivity.appSettingDatastore = component.appSettingDatastore.get();
    }

    @Override
    public final void inject(NewPostActivity newPostActivity) {
        AppComponent2 component = singletonComponent;
        NetworkHelper networkHelper = component.networkHelper.get();
        newPostActivity.locationHelper = component.locationHelper.get();
    }

    @Override
    public final void injectExploreSearchActivity(ExploreSearchActivity exploreSearchActivity) {
        exploreSearchActivity.appSettingDatastore = singletonComponent.appSettingDatastore.get();
    }

    @Override
    public final void injectEditPostActivity(EditPostActivity editPostActivity) {
        editPostActivity.locationHelper = singletonComponent.locationHelper.get();
    }

    @Override
    public final void injectPostDetailActivity(PostDetailActivity postDetailActivity) {
        AppComponent2 component = singletonComponent;
        AppSettingDatastore datastore = component.appSettingDatastore.get();
        postDetailActivity.userInfoDatastore = component.userInfoDatastore.get();
    }

    @Override
    public final void injectPlaylistDetailActivity(PlaylistDetailActivity playlistDetailActivity) {
        playlistDetailActivity.appStateManager = singletonComponent.appStateManager.get();
    }

    @Override
    public final void onSettingsChanged(SettingActivity settingActivity) {
        AppComponent2 component = singletonComponent;
        settingActivity.authRepository = component.authRepository.get();
        settingActivity.appSettingDatastore = component.appSettingDatastore.get();
    }

    @Override
    public final FragmentComponentBuilderImpl i() {
        return new FragmentComponentBuilderImpl(singletonComponent, serviceComponent, activityInjectorImpl);
    }
}
