package app.di;

import A5.AuthComponentBuilder;
import C5.BindingComponentBuilder;
import D5.Binding2ComponentBuilder;
import E5.Binding3ComponentBuilder;
import app.explore.ExploreComponentBuilder;
import app.login.LoginComponentBuilder;
import app.click.SettingsCallback;
import app.ui.contacts.ContactComponentBuilder;
import app.editpost.EditPostComponentBuilder;
import app.editprofile.EditProfileComponentBuilder;
import explore.search.flows.SearchComponentBuilder;
import app.home.HomeActivityCallback;
import app.newpost.ActivityInjector;
import t5.PlaylistComponentBuilder;
import app.playlist.detail.PlaylistDetailInjector;
import app.postdetail.PostDetailInjector;
import app.postslist.PostsListComponentBuilder;
import app.profile.ProfileComponentBuilder;
import y5.PhoneVerifyComponentBuilder;
import setuserinfo.SetUserInfoComponentBuilder;

/**
 * Root component type that gathers every builder and injector interface, so one subclass
 * (ActivityInjectorImpl) must implement all of them.
 */
public abstract class AppComponent implements ContactComponentBuilder, LoginComponentBuilder, EditPostComponentBuilder,
        EditProfileComponentBuilder, ExploreComponentBuilder, SearchComponentBuilder, HomeActivityCallback,
        ActivityInjector, PlaylistComponentBuilder, PlaylistDetailInjector, PostDetailInjector,
        PostsListComponentBuilder, ProfileComponentBuilder, PhoneVerifyComponentBuilder, SetUserInfoComponentBuilder,
        AuthComponentBuilder, SettingsCallback, BindingComponentBuilder, Binding2ComponentBuilder,
        Binding3ComponentBuilder, X5.a_2.a_3, Y5.e_2.a_2, b6.a_2 {
}
