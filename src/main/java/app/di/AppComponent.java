/*
 * Abstract activity-level component type that combines the injector and builder interfaces of the
 * app's activities with Hilt's ActivityComponent and its activity and fragment-builder entry
 * points. ActivityInjectorImpl extends it, so every abstract method inherited here must have a
 * body there. That covers the view-model factory accessor and fragmentComponentBuilder.
 */
package app.di;

import app.auth2.CodeVerifyInjector;
import app.explore.ExploreComponentBuilder;
import app.login.LoginComponentBuilder;
import app.click.SettingsCallback;
import app.ui.contacts.ContactComponentBuilder;
import app.editpost.EditPostComponentBuilder;
import app.editprofile.EditProfileComponentBuilder;
import explore.search.flows.SearchComponentBuilder;
import app.home.HomeActivityCallback;
import app.newpost.ActivityInjector;
import app.playlist.detail.PlaylistDetailInjector;
import app.postdetail.PostDetailInjector;
import app.postslist.PostsListComponentBuilder;
import app.profile.ProfileComponentBuilder;
import phoneverify.PhoneVerifyComponentBuilder;
import setuserinfo.SetUserInfoComponent;
import direct.DirectActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Adding an activity injector interface to this list requires a matching method in
 * ActivityInjectorImpl.
 */
public abstract class AppComponent implements ContactComponentBuilder, LoginComponentBuilder, EditPostComponentBuilder,
        EditProfileComponentBuilder, ExploreComponentBuilder, SearchComponentBuilder, HomeActivityCallback,
        ActivityInjector, PlaylistDetailInjector, PostDetailInjector,
        PostsListComponentBuilder, ProfileComponentBuilder, PhoneVerifyComponentBuilder, SetUserInfoComponent,
        CodeVerifyInjector, SettingsCallback, DirectActivityInjector, app.binding2.UserListComponentBuilder,
        app.binding3.UserListComponentBuilder, notifications.NotificationComponentBuilder,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
}
