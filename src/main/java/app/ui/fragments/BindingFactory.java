/*
 * One Function0 that, depending on kind, either inflates a layout for the host screen and builds a
 * view binding from its required child views, or runs a small action. Kinds 0, 1, 2, 3, 7 and the
 * default build ListBinding, DialogBinding2, RatingItemBinding, ExploreBinding, PhotoItemBinding
 * and ProgressListBinding; kinds 4, 5 and 6 set a view model page, request a permission or show a
 * delete confirmation. Each binding branch looks up its views in order and throws
 * NullPointerException with the resource name of an id chosen by which lookup failed.
 */
package app.ui.fragments;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.torletor.memorial.R;
import com.torletor.memorial.ui.view.explore.ExploreActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.posts_list.PostsListActivity;
import com.torletor.memorial.ui.view.profile.ProfileActivity;
import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;

import app.ui.binding.DialogBinding2;
import app.ui.binding.ExploreBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.PhotoItemBinding;
import app.ui.binding.ProgressListBinding;
import app.ui.binding.RatingItemBinding;

import app.dialog.BaseDialog;
import androidx.viewbinding.ViewBindings;
import app.dialog.MessageDialog;

import app.explore.followingspost.FollowingsPostViewModel;

import kotlin.Unit;

import app.playlist.detail.PlaylistDetailCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BindingFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke; any value other than 0 to 7 takes the ProfileActivity default
     * branch.
     */
    public final int kind;
    /**
     * Cast in each branch to the screen that kind expects, so a mismatched host throws
     * ClassCastException.
     */
    public final Object host;

    public BindingFactory(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // id, id2 and id3 are fallback resource ids for the missing-view message. Branches
        // overwrite id or id2 as their lookups advance, and a failure that overwrites neither
        // leaves the message naming the starting value.
        int id = 2131361950;
        int id2 = 2131362686;
        int id3 = 2131362484;
        Object thisRef = this.host;
        switch (kind) {
            case 0: {
                // Inflating with a null parent and attachToRoot false leaves the view detached;
                // the fragment's onCreateView returns its root.
                View inflate = ((NearestPostsFragment) thisRef).getLayoutInflater()
                        .inflate(2131558470, null, false);
                RecyclerView foundView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
                if (foundView != null) {
                    // The layout must also contain noPostText, although ListBinding does not keep
                    // it.
                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.noPostText) != null) {
                        return new ListBinding((RelativeLayout) inflate, foundView);
                    }
                } else {
                    // A missing list makes the message use id3, which the default branch also
                    // reports when its list is missing.
                    id2 = id3;
                }
                // Example: when the list is found but noPostText is not, id2 keeps its starting
                // value and the exception names that resource.
                String nameOf = inflate.getResources().getResourceName(id2);
                throw new NullPointerException("Missing required view with ID: ".concat(nameOf));
            }
            case 1: {
                View inflate = ((app.dialog.ErrorDialog) thisRef).getLayoutInflater()
                        .inflate(2131558498, null, false);
                int id5 = R.id.text;
                // id5 tracks the view being looked up, so a missing text or okButton is named in
                // the exception.
                TextView foundView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
                if (foundView != null) {
                    id5 = R.id.okButton;
                    MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.okButton);
                    if (okButton != null) {
                        // After text and okButton, noPostText must also be present; if it is
                        // absent, id2 still holds its starting value.
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.noPostText) != null) {
                            return new DialogBinding2((ConstraintLayout) inflate, foundView, okButton);
                        }
                    } else {
                        id2 = id5;
                    }
                } else {
                    id2 = id5;
                }
                String nameOf = inflate.getResources().getResourceName(id2);
                throw new NullPointerException("Missing required view with ID: ".concat(nameOf));
            }
            case 2: {
                View inflate = ((app.rating.RatingProfileFragment) thisRef).getLayoutInflater()
                        .inflate(2131558504, null, false);
                int id6 = R.id.img;
                // Each successful lookup moves id6 to the next view, so the else branches copy the
                // id that failed into id2. The message then names the first missing view among
                // img, the progress bar, ratingCategory, ratingContainer and ratingStar.
                ShapeableImageView foundView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.img);
                if (foundView != null) {
                    id6 = 2131362501;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362501);
                    if (progress != null) {
                        id6 = R.id.ratingCategory;
                        TextView ratingCat = (TextView) ViewBindings.findChildViewById(inflate, R.id.ratingCategory);
                        if (ratingCat != null) {
                            id6 = R.id.ratingContainer;
                            RelativeLayout ratingCont = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.ratingContainer);
                            if (ratingCont != null) {
                                id6 = R.id.ratingStar;
                                BaseRatingBar ratingStar = (BaseRatingBar) ViewBindings.findChildViewById(inflate, R.id.ratingStar);
                                if (ratingStar != null) {
                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.noPostText) != null) {
                                        // A missing noPostText here falls through with id2 at its
                                        // starting value.
                                        return new RatingItemBinding((RelativeLayout) inflate, foundView, progress, ratingCat, ratingCont, ratingStar);
                                    }
                                } else {
                                    id2 = id6;
                                }
                            } else {
                                id2 = id6;
                            }
                        } else {
                            id2 = id6;
                        }
                    } else {
                        id2 = id6;
                    }
                } else {
                    id2 = id6;
                }
                String nameOf = inflate.getResources().getResourceName(id2);
                throw new NullPointerException("Missing required view with ID: ".concat(nameOf));
            }
            case 3: {
                int i = ExploreActivity.DEFAULT_CODE;
                // Unlike the branches above, this one tracks the failing view in id rather than
                // id2.
                View inflate = ((ExploreActivity) thisRef).getLayoutInflater()
                        .inflate(2131558433, null, false);
                // If appBar is absent, id still holds its starting value and the message names
                // that; every later lookup first sets id to the view it checks.
                if ((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBar) != null) {
                    id = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
                    if (icon != null) {
                        id = R.id.input;
                        EditText input = (EditText) ViewBindings.findChildViewById(inflate, R.id.input);
                        if (input != null) {
                            id = R.id.tabs;
                            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabs);
                            if (tabs != null) {
                                id = R.id.viewPage;
                                ViewPager2 viewPage = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPage);
                                if (viewPage != null) {
                                    // appBar is required but not stored; only the views
                                    // ExploreBinding keeps are passed.
                                    return new ExploreBinding((CoordinatorLayout) inflate, icon, input, tabs, viewPage);
                                }
                            }
                        }
                    }
                }
                String nameOf = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(nameOf));
            }
            case 4:
                // Sets the following-posts view model's page to 1; here the Function0 acts as an
                // action and returns Unit.
                FollowingsPostViewModel.setPage(((app.explore.followingspost.FollowingsPostFragment) thisRef).getViewModel(), 1);
                return Unit.INSTANCE;
            case 5: {
                Activity activity = (HomeActivity) thisRef;
                Intrinsics.checkNotNullParameter(activity, "activity");
                // ACCESS_BACKGROUND_LOCATION exists from API 29, so older versions skip the
                // request entirely.
                if (Build.VERSION.SDK_INT >= 29) {
                    // The result arrives in the activity's onRequestPermissionsResult with request
                    // code 1121, which the handler there must match.
                    activity.requestPermissions(
                            new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"},
                            1121);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                int i3 = PlaylistDetailActivity.DEFAULT_CODE;
                PlaylistDetailActivity playlistDetailActivity = (PlaylistDetailActivity) thisRef;
                // The PlaylistDetailCallback of kind 0 is handed to the dialog; nothing is deleted
                // in this branch.
                BaseDialog messageDialogShowConfirmDeletePlaylist = new MessageDialog(
                        2131951776, new PlaylistDetailCallback(playlistDetailActivity, 0));
                FragmentManager fragmentManager = playlistDetailActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                messageDialogShowConfirmDeletePlaylist.show(fragmentManager);
                return Unit.INSTANCE;
            }
            case 7: {
                int i4 = PostsListActivity.DEFAULT_VALUE;
                View inflate = ((PostsListActivity) thisRef).getLayoutInflater()
                        .inflate(2131558443, null, false);
                // Same pattern as the Explore branch: a missing appBar reports the starting id,
                // and later failures report the view being checked; appBar is required but not
                // passed to PhotoItemBinding.
                if ((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBar) != null) {
                    id = R.id.back;
                    ImageView back = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back);
                    if (back != null) {
                        id = R.id.filterMenu;
                        RelativeLayout filterMenu = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.filterMenu);
                        if (filterMenu != null) {
                            id = R.id.list;
                            RecyclerView photoList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
                            if (photoList != null) {
                                return new PhotoItemBinding((RelativeLayout) inflate, back, filterMenu, photoList);
                            }
                        }
                    }
                }
                String nameOf = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(nameOf));
            }
            default: {
                int i5 = ProfileActivity.DEFAULT_ZERO;
                View inflate = ((ProfileActivity) thisRef).getLayoutInflater()
                        .inflate(2131558444, null, false);
                // The root is cast before any lookup, so a root that is not a RelativeLayout fails
                // with ClassCastException rather than with the missing-view message.
                RelativeLayout root = (RelativeLayout) inflate;
                int id8 = 2131362280;
                // id8 starts as the progress bar's id, so a missing progress bar, profileIcon or
                // profileLayout is named through id8.
                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362280);
                if (progress != null) {
                    id8 = R.id.profileIcon;
                    // profileIcon must exist, but the binding does not store it.
                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.profileIcon) != null) {
                        id8 = R.id.profileLayout;
                        ConstraintLayout profileLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.profileLayout);
                        if (profileLayout != null) {
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
                            if (recyclerView2 != null) {
                                return new ProgressListBinding(root, progress, profileLayout, recyclerView2);
                            }
                            // A missing list reports id3, the same as the list failure in kind 0.
                            id2 = id3;
                        } else {
                            id2 = id8;
                        }
                    } else {
                        id2 = id8;
                    }
                } else {
                    id2 = id8;
                }
                String nameOf = inflate.getResources().getResourceName(id2);
                throw new NullPointerException("Missing required view with ID: ".concat(nameOf));
            }
        }
    }
}
