/*
 * Builds view-binding objects for several screens and runs two non-UI actions, all behind one
 * Function0 whose invoke switches on an integer variant fixed at construction. For variants 0 to 9
 * the host is cast to a specific activity, dialog, sheet, fragment or View, and a layout is
 * inflated from it (variant 2 binds the host view itself). Each required child is then fetched by
 * ID, and a binding holding the root and selected children is returned. The first missing child
 * stops the lookups and throws a NullPointerException naming that child's resource. Variant 10
 * starts a location-settings check on the home activity, and every other variant launches a
 * coroutine on the post-detail view model; both return Unit.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import app.dialog.InfoDialog;
import app.dialog.OptionsDialog;
import app.home.ResolutionFailureListener;
import app.playlist.ui.PlaylistDetailFragment;
import app.postdetail.DeletePostCoroutine;
import app.postdetail.PostDetailViewModel;
import app.ui.binding.CardBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.ExploreSearchBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.GridBinding;
import app.ui.binding.ProfileHeaderBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.SheetBinding;
import app.ui.binding.UserProfileBinding;
import app.ui.fragments.PlaylistMoreBottomSheet;
import app.ui.updateplaylist.UpdatePlaylistDialog;
import post_more.PostMoreBottomSheetDialog;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.splash.SplashActivity;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Each instance is tied to one branch by its variant, and invoke can be called any number of
 * times; nothing is cached, so every call of an inflating branch builds a new view hierarchy and a
 * new binding.
 */
public final class ViewBindingFactory implements Function0<Object> {
    /**
     * Chooses the branch in invoke: 0 to 10 have their own cases, and every other value, negatives
     * included, falls to the default post-detail branch.
     */
    public final int variant;
    /**
     * Cast inside each branch to the type that branch expects, so a host of the wrong type makes
     * invoke throw ClassCastException before any inflation or lookup happens.
     */
    public final Object host;

    /**
     * Stores both arguments without validation; a host that does not match the variant is only
     * detected when invoke runs.
     */
    public ViewBindingFactory(Object host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // These presets are the IDs reported when a lookup fails while its tracker still holds the
        // preset. For example, in variant 6 a missing 2131362229 layout leaves missingLayoutId
        // untouched, so that ID is named in the exception. missingViewId serves variant 8 and the
        // last lookup of variant 4, missingLayoutId serves variants 6 and 7, missingFormViewId
        // serves variant 4, and missingProgressId serves variant 1.
        int missingViewId = 2131362501;
        int missingLayoutId = 2131362229;
        int missingFormViewId = 2131361997;
        int missingProgressId = 2131362280;
        Object host = this.host;
        switch (variant) {
            // Splash screen: the only branch that checks nothing but the inflated root, producing
            // HeaderBinding from the root alone.
            case 0:
                // reading a static field forces class initialization
                int splashMarker = SplashActivity.initMarker;
                // Inflated with no parent and attachToRoot false, so the new view is detached and
                // the root's XML layout parameters are not applied; whoever receives the binding
                // must attach its root, for instance through setContentView.
                View splashView = ((SplashActivity) host).getLayoutInflater().inflate(2131558447, (ViewGroup) null, false);
                // With no children to check, a null root is the sole failure here, and it is
                // reported with the fixed text rootView instead of a resource name.
                if (splashView == null) {
                    throw new NullPointerException("rootView");
                }
                // The layout's root element must be a RelativeLayout, or this cast throws
                // ClassCastException.
                return new HeaderBinding((RelativeLayout) splashView);
            case 1:
                // Same static read as the splash branch, done before the host is cast.
                int userProfileMarker = UserProfileActivity.initMarker;
                View userProfileView = ((UserProfileActivity) host).getLayoutInflater().inflate(2131558448, (ViewGroup) null, false);
                // The root is cast before any child is checked, so a wrong root type fails with
                // ClassCastException even when every child is present.
                RelativeLayout relativeLayout = (RelativeLayout) userProfileView;
                // Lookups run in a fixed order, and the tracker is moved to each ID just before
                // that ID is fetched, so the exception names the first absent view. Here the
                // preset already equals the first ID, so no assignment precedes this lookup.
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(userProfileView, 2131362280);
                if (progressBar != null) {
                    missingProgressId = 2131362397;
                    // Presence-only check: the view must exist in the layout but is not handed to
                    // UserProfileBinding.
                    if (((ImageView) ViewBindings.findChildViewById(userProfileView, 2131362397)) != null) {
                        missingProgressId = 2131362398;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(userProfileView, 2131362398);
                        if (constraintLayout != null) {
                            missingProgressId = 2131362399;
                            TextView textView = (TextView) ViewBindings.findChildViewById(userProfileView, 2131362399);
                            if (textView != null) {
                                missingProgressId = 2131362484;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(userProfileView, 2131362484);
                                if (recyclerView != null) {
                                    return new UserProfileBinding(relativeLayout, progressBar, constraintLayout, textView, recyclerView);
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into its package:type/name form for the
                // message; if the ID is not defined in the resources, that call itself throws
                // Resources.NotFoundException instead.
                throw new NullPointerException("Missing required view with ID: ".concat(userProfileView.getResources().getResourceName(missingProgressId)));
            // Profile header: binds children of a view that was already inflated elsewhere, rather
            // than inflating a layout.
            case 2:
                // The host is the existing View, so this branch creates no new hierarchy and the
                // binding refers to views the caller already owns.
                View view = (View) host;
                // The tracker starts at the first ID and is moved before each later lookup. For
                // example, if 2131362162 and 2131362163 are found but 2131362164 is not, the
                // exception names 2131362164 and the rest of the chain is skipped.
                int profileHeaderMissingId = 2131362162;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362162);
                if (textView2 != null) {
                    profileHeaderMissingId = 2131362163;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362163);
                    if (constraintLayout2 != null) {
                        profileHeaderMissingId = 2131362164;
                        // Presence-only check, like several more below: the layout must contain
                        // this view, but it is not passed to ProfileHeaderBinding.
                        if (((TextView) ViewBindings.findChildViewById(view, 2131362164)) != null) {
                            profileHeaderMissingId = 2131362165;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362165);
                            if (textView3 != null) {
                                profileHeaderMissingId = 2131362166;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362166);
                                if (constraintLayout3 != null) {
                                    profileHeaderMissingId = 2131362168;
                                    if (((TextView) ViewBindings.findChildViewById(view, 2131362168)) != null) {
                                        profileHeaderMissingId = 2131362281;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362281);
                                        if (textView4 != null) {
                                            profileHeaderMissingId = 2131362282;
                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362282);
                                            if (constraintLayout4 != null) {
                                                profileHeaderMissingId = 2131362283;
                                                if (((ImageView) ViewBindings.findChildViewById(view, 2131362283)) != null) {
                                                    profileHeaderMissingId = 2131362331;
                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362331)) != null) {
                                                        profileHeaderMissingId = 2131362390;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362390);
                                                        if (textView5 != null) {
                                                            profileHeaderMissingId = 2131362465;
                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362465);
                                                            if (imageView != null) {
                                                                profileHeaderMissingId = 2131362496;
                                                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362496);
                                                                if (shapeableImageView != null) {
                                                                    profileHeaderMissingId = 2131362498;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131362498);
                                                                    if (textView6 != null) {
                                                                        profileHeaderMissingId = 2131362499;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131362499);
                                                                        if (textView7 != null) {
                                                                            profileHeaderMissingId = 2131362580;
                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362580);
                                                                            if (imageView2 != null) {
                                                                                profileHeaderMissingId = 2131362698;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131362698);
                                                                                if (textView8 != null) {
                                                                                    profileHeaderMissingId = 2131362699;
                                                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362699)) != null) {
                                                                                        profileHeaderMissingId = 2131362700;
                                                                                        if (((TextView) ViewBindings.findChildViewById(view, 2131362700)) != null) {
                                                                                            profileHeaderMissingId = 2131362748;
                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131362748);
                                                                                            if (textView9 != null) {
                                                                                                profileHeaderMissingId = 2131362753;
                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131362753);
                                                                                                if (textView10 != null) {
                                                                                                    // The host must be a ConstraintLayout, or this cast
                                                                                                    // throws; the constructor below receives only the
                                                                                                    // fifteen child views.
                                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                    return new ProfileHeaderBinding(textView2, constraintLayout2, textView3, constraintLayout3, textView4, constraintLayout4, textView5, imageView, shapeableImageView, textView6, textView7, imageView2, textView8, textView9, textView10);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached from any failed check in the chain above; profileHeaderMissingId holds
                // the ID of the check that failed.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(profileHeaderMissingId)));
            // Playlist "more" sheet: eight lookups, of which the three ConstraintLayouts are kept
            // in CardBinding along with the root.
            case 3:
                View playlistMoreView = ((PlaylistMoreBottomSheet) host).getLayoutInflater().inflate(2131558467, (ViewGroup) null, false);
                // The preset equals the first ID fetched, so a missing 2131362077 is reported
                // without a further assignment.
                int playlistMoreMissingId = 2131362077;
                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(playlistMoreView, 2131362077);
                if (constraintLayout5 != null) {
                    playlistMoreMissingId = 2131362078;
                    // Image views in this branch are required for the binding to succeed, but none
                    // of them is stored in CardBinding.
                    if (((ImageView) ViewBindings.findChildViewById(playlistMoreView, 2131362078)) != null) {
                        playlistMoreMissingId = 2131362116;
                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(playlistMoreView, 2131362116);
                        if (constraintLayout6 != null) {
                            playlistMoreMissingId = 2131362117;
                            if (((ImageView) ViewBindings.findChildViewById(playlistMoreView, 2131362117)) != null) {
                                playlistMoreMissingId = 2131362149;
                                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(playlistMoreView, 2131362149);
                                if (constraintLayout7 != null) {
                                    playlistMoreMissingId = 2131362150;
                                    if (((TextView) ViewBindings.findChildViewById(playlistMoreView, 2131362150)) != null) {
                                        playlistMoreMissingId = 2131362151;
                                        if (((ImageView) ViewBindings.findChildViewById(playlistMoreView, 2131362151)) != null) {
                                            playlistMoreMissingId = 2131362152;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(playlistMoreView, 2131362152)) != null) {
                                                // The root must be a RelativeLayout; any other root
                                                // element throws ClassCastException here, after all
                                                // children were found.
                                                return new CardBinding((RelativeLayout) playlistMoreView, constraintLayout5, constraintLayout6, constraintLayout7);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The message names the last ID assigned before the failed lookup, which is always
                // the ID that lookup searched for.
                throw new NullPointerException("Missing required view with ID: ".concat(playlistMoreView.getResources().getResourceName(playlistMoreMissingId)));
            // Playlist detail: the only branch whose tracker is set partly before lookups and
            // partly in else branches afterwards.
            case 4:
                View playlistDetailView = ((PlaylistDetailFragment) host).getLayoutInflater().inflate(2131558466, (ViewGroup) null, false);
                // This first ID is recorded only in the else branch, because missingFormViewId
                // must keep its preset 2131361997 for the next lookup.
                if (((ConstraintLayout) ViewBindings.findChildViewById(playlistDetailView, 2131361921)) != null) {
                    // Looks up by the preset value, so this fetch and the ID reported when it
                    // fails are both 2131361997.
                    TextView textView11 = (TextView) ViewBindings.findChildViewById(playlistDetailView, missingFormViewId);
                    if (textView11 != null) {
                        missingFormViewId = 2131362019;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(playlistDetailView, 2131362019);
                        if (materialButton != null) {
                            missingFormViewId = 2131362197;
                            if (((AppBarLayout) ViewBindings.findChildViewById(playlistDetailView, 2131362197)) != null) {
                                missingFormViewId = 2131362401;
                                TextView textView12 = (TextView) ViewBindings.findChildViewById(playlistDetailView, 2131362401);
                                if (textView12 != null) {
                                    missingFormViewId = 2131362422;
                                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(playlistDetailView, 2131362422);
                                    if (materialButton2 != null) {
                                        missingFormViewId = 2131362461;
                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(playlistDetailView, 2131362461);
                                        if (textView13 != null) {
                                            missingFormViewId = 2131362462;
                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(playlistDetailView, 2131362462);
                                            if (textView14 != null) {
                                                missingFormViewId = 2131362463;
                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(playlistDetailView, 2131362463);
                                                if (recyclerView2 != null) {
                                                    missingFormViewId = 2131362464;
                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(playlistDetailView, 2131362464);
                                                    if (textView15 != null) {
                                                        // No tracker move precedes this lookup: a null
                                                        // result is recorded by the else branch below, while
                                                        // a found view leaves the tracker at 2131362464
                                                        // until the next assignment.
                                                        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(playlistDetailView, 2131362496);
                                                        if (circleImageView != null) {
                                                            missingFormViewId = 2131362500;
                                                            // Presence-only check; the progress bar must exist,
                                                            // but FormBinding does not receive it.
                                                            if (((ProgressBar) ViewBindings.findChildViewById(playlistDetailView, 2131362500)) != null) {
                                                                // Also fetched without moving the tracker first, so
                                                                // on failure the tracker is set right after to
                                                                // missingViewId's preset, 2131362501.
                                                                ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(playlistDetailView, 2131362501);
                                                                if (constraintLayout8 != null) {
                                                                    return new FormBinding((RelativeLayout) playlistDetailView, textView11, materialButton, textView12, materialButton2, textView13, textView14, recyclerView2, textView15, circleImageView, constraintLayout8);
                                                                }
                                                                missingFormViewId = missingViewId;
                                                            }
                                                        } else {
                                                            missingFormViewId = 2131362496;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingFormViewId = 2131361921;
                }
                // Every failed check in this branch leaves missingFormViewId at the ID that was
                // looked up, whether it was set before the lookup, in an else branch, or by the
                // fallback after the last lookup.
                throw new NullPointerException("Missing required view with ID: ".concat(playlistDetailView.getResources().getResourceName(missingFormViewId)));
            // Update-playlist dialog: image and layout checks alternate, and only the seven
            // ConstraintLayouts plus the root reach GridBinding.
            case 5:
                View updatePlaylistView = ((UpdatePlaylistDialog) host).getLayoutInflater().inflate(2131558468, (ViewGroup) null, false);
                // The preset equals the first ID, so a missing 2131361961 image is reported
                // without any extra assignment.
                int updatePlaylistMissingId = 2131361961;
                if (((ImageView) ViewBindings.findChildViewById(updatePlaylistView, 2131361961)) != null) {
                    updatePlaylistMissingId = 2131361974;
                    ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(updatePlaylistView, 2131361974);
                    if (constraintLayout9 != null) {
                        updatePlaylistMissingId = 2131361975;
                        if (((ImageView) ViewBindings.findChildViewById(updatePlaylistView, 2131361975)) != null) {
                            updatePlaylistMissingId = 2131362079;
                            ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(updatePlaylistView, 2131362079);
                            if (constraintLayout10 != null) {
                                updatePlaylistMissingId = 2131362080;
                                if (((ImageView) ViewBindings.findChildViewById(updatePlaylistView, 2131362080)) != null) {
                                    updatePlaylistMissingId = 2131362118;
                                    ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(updatePlaylistView, 2131362118);
                                    if (constraintLayout11 != null) {
                                        updatePlaylistMissingId = 2131362119;
                                        if (((ImageView) ViewBindings.findChildViewById(updatePlaylistView, 2131362119)) != null) {
                                            updatePlaylistMissingId = 2131362156;
                                            ConstraintLayout constraintLayout12 = (ConstraintLayout) ViewBindings.findChildViewById(updatePlaylistView, 2131362156);
                                            if (constraintLayout12 != null) {
                                                updatePlaylistMissingId = 2131362158;
                                                if (((ImageView) ViewBindings.findChildViewById(updatePlaylistView, 2131362158)) != null) {
                                                    updatePlaylistMissingId = 2131362525;
                                                    ConstraintLayout constraintLayout13 = (ConstraintLayout) ViewBindings.findChildViewById(updatePlaylistView, 2131362525);
                                                    if (constraintLayout13 != null) {
                                                        updatePlaylistMissingId = 2131362526;
                                                        if (((ImageView) ViewBindings.findChildViewById(updatePlaylistView, 2131362526)) != null) {
                                                            updatePlaylistMissingId = 2131362582;
                                                            ConstraintLayout constraintLayout14 = (ConstraintLayout) ViewBindings.findChildViewById(updatePlaylistView, 2131362582);
                                                            if (constraintLayout14 != null) {
                                                                updatePlaylistMissingId = 2131362738;
                                                                ConstraintLayout constraintLayout15 = (ConstraintLayout) ViewBindings.findChildViewById(updatePlaylistView, 2131362738);
                                                                if (constraintLayout15 != null) {
                                                                    updatePlaylistMissingId = 2131362740;
                                                                    if (((ImageView) ViewBindings.findChildViewById(updatePlaylistView, 2131362740)) != null) {
                                                                        // The root must be a RelativeLayout; the images
                                                                        // checked above are required but not stored.
                                                                        return new GridBinding((RelativeLayout) updatePlaylistView, constraintLayout9, constraintLayout10, constraintLayout11, constraintLayout12, constraintLayout13, constraintLayout14, constraintLayout15);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The tracker is moved before every lookup here, so the message always names the
                // first absent view in check order.
                throw new NullPointerException("Missing required view with ID: ".concat(updatePlaylistView.getResources().getResourceName(updatePlaylistMissingId)));
            // Options dialog: two buttons are kept, and three further views are required only for
            // presence.
            case 6:
                // optionsMissingId follows the first three lookups and is copied into
                // missingLayoutId in each else branch. The last two lookups report through
                // missingLayoutId directly: a missing 2131362229 keeps the preset, and a missing
                // 2131362686 is set by the assignment that follows.
                View optionsView = ((OptionsDialog) host).getLayoutInflater().inflate(2131558489, (ViewGroup) null, false);
                int optionsMissingId = 2131361996;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(optionsView, 2131361996);
                if (materialButton3 != null) {
                    optionsMissingId = 2131362033;
                    MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(optionsView, 2131362033);
                    if (materialButton4 != null) {
                        optionsMissingId = 2131362035;
                        if (((TextView) ViewBindings.findChildViewById(optionsView, 2131362035)) != null) {
                            if (((ConstraintLayout) ViewBindings.findChildViewById(optionsView, 2131362229)) != null) {
                                if (((TextView) ViewBindings.findChildViewById(optionsView, 2131362686)) != null) {
                                    // The root must be a ConstraintLayout; the remaining children
                                    // are not stored.
                                    return new DialogBinding((ConstraintLayout) optionsView, materialButton3, materialButton4);
                                }
                                missingLayoutId = 2131362686;
                            }
                        } else {
                            missingLayoutId = optionsMissingId;
                        }
                    } else {
                        missingLayoutId = optionsMissingId;
                    }
                } else {
                    missingLayoutId = optionsMissingId;
                }
                // missingLayoutId is the only value reported, which is why each earlier else
                // branch copies optionsMissingId into it.
                throw new NullPointerException("Missing required view with ID: ".concat(optionsView.getResources().getResourceName(missingLayoutId)));
            // Info dialog: same shape as the options dialog, keeping two buttons, with 2131362229
            // again checked first.
            case 7:
                View infoView = ((InfoDialog) host).getLayoutInflater().inflate(2131558496, (ViewGroup) null, false);
                // A missing 2131362229 layout is reported through missingLayoutId's unchanged
                // preset, since no assignment precedes this lookup.
                if (((ConstraintLayout) ViewBindings.findChildViewById(infoView, 2131362229)) != null) {
                    missingLayoutId = 2131362408;
                    MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(infoView, 2131362408);
                    if (materialButton5 != null) {
                        missingLayoutId = 2131362415;
                        MaterialButton materialButton6 = (MaterialButton) ViewBindings.findChildViewById(infoView, 2131362415);
                        if (materialButton6 != null) {
                            // Presence-only text view; its ID is assigned to the tracker only
                            // after the lookup has failed.
                            if (((TextView) ViewBindings.findChildViewById(infoView, 2131362686)) != null) {
                                return new SheetBinding((ConstraintLayout) infoView, materialButton5, materialButton6);
                            }
                            missingLayoutId = 2131362686;
                        }
                    }
                }
                // The message names the first absent view among the four checked, in check order.
                throw new NullPointerException("Missing required view with ID: ".concat(infoView.getResources().getResourceName(missingLayoutId)));
            // Post "more" sheet: missingViewId is the final tracker, while postMoreMissingId
            // covers the container and image checks and is copied over in the else branches.
            case 8:
                View postMoreView = ((PostMoreBottomSheetDialog) host).getLayoutInflater().inflate(2131558499, (ViewGroup) null, false);
                MaterialButton materialButton7 = (MaterialButton) ViewBindings.findChildViewById(postMoreView, 2131361997);
                // The first lookup's failure is recorded explicitly, because missingViewId's
                // preset belongs to a later lookup.
                if (materialButton7 == null) {
                    missingViewId = 2131361997;
                } else {
                    int postMoreMissingId = 2131362292;
                    if (((FragmentContainerView) ViewBindings.findChildViewById(postMoreView, 2131362292)) != null) {
                        postMoreMissingId = 2131362294;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(postMoreView, 2131362294);
                        if (imageView3 != null) {
                            // No tracker move precedes this lookup, so a missing 2131362501 view
                            // is reported through missingViewId's preset value.
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(postMoreView, 2131362501);
                            if (progressBar2 != null) {
                                if (((TextView) ViewBindings.findChildViewById(postMoreView, 2131362686)) != null) {
                                    missingViewId = 2131362688;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(postMoreView, 2131362688);
                                    if (editText != null) {
                                        missingViewId = 2131362744;
                                        MaterialButton materialButton8 = (MaterialButton) ViewBindings.findChildViewById(postMoreView, 2131362744);
                                        if (materialButton8 != null) {
                                            // The root must be a ConstraintLayout; the fragment
                                            // container and the 2131362686 text view are required
                                            // but not kept.
                                            return new SearchBinding((ConstraintLayout) postMoreView, materialButton7, imageView3, progressBar2, editText, materialButton8);
                                        }
                                    }
                                } else {
                                    missingViewId = 2131362686;
                                }
                            }
                        } else {
                            missingViewId = postMoreMissingId;
                        }
                    } else {
                        missingViewId = postMoreMissingId;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(postMoreView.getResources().getResourceName(missingViewId)));
            // Explore search: seven lookups, each preceded by a tracker move, with six of the
            // found views stored alongside the root.
            case 9:
                int exploreSearchMarker = ExploreSearchActivity.initMarker;
                View exploreSearchView = ((ExploreSearchActivity) host).getLayoutInflater().inflate(2131558434, (ViewGroup) null, false);
                int exploreSearchMissingId = 2131361950;
                // Presence-only check for the app bar; ExploreSearchBinding does not receive it.
                if (((AppBarLayout) ViewBindings.findChildViewById(exploreSearchView, 2131361950)) != null) {
                    exploreSearchMissingId = 2131362042;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(exploreSearchView, 2131362042);
                    if (imageView4 != null) {
                        exploreSearchMissingId = 2131362247;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(exploreSearchView, 2131362247);
                        if (imageView5 != null) {
                            exploreSearchMissingId = 2131362280;
                            ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(exploreSearchView, 2131362280);
                            if (progressBar3 != null) {
                                exploreSearchMissingId = 2131362407;
                                ConstraintLayout constraintLayout16 = (ConstraintLayout) ViewBindings.findChildViewById(exploreSearchView, 2131362407);
                                if (constraintLayout16 != null) {
                                    exploreSearchMissingId = 2131362564;
                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(exploreSearchView, 2131362564);
                                    if (editText2 != null) {
                                        exploreSearchMissingId = 2131362751;
                                        RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(exploreSearchView, 2131362751);
                                        if (recyclerView3 != null) {
                                            // The root must be a RelativeLayout, or this cast
                                            // throws after every child was found.
                                            return new ExploreSearchBinding((RelativeLayout) exploreSearchView, imageView4, imageView5, progressBar3, constraintLayout16, editText2, recyclerView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(exploreSearchView.getResources().getResourceName(exploreSearchMissingId)));
            // Home activity: no binding is built; this branch only starts a device check and
            // returns Unit.
            case 10:
                // Static read like the other activity branches, done before the host is cast.
                boolean homeFlag = HomeActivity.initFlag;
                HomeActivity activity = (HomeActivity) host;
                // checks the device location settings against the activity's location request
                try {
                    // The list stays empty when the helper has no request, so the settings request
                    // is then built with no location requests instead of failing on null.
                    ArrayList list = new ArrayList<>();
                    // Reads a field of the helper directly; getLocationHelper must return a
                    // non-null helper, because a NullPointerException here is not caught by the
                    // SecurityException handler.
                    LocationRequest locationRequest = activity.getLocationHelper().locationRequest;
                    if (locationRequest != null) {
                        list.add(locationRequest);
                    }
                    LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(list).build();
                    // The check runs asynchronously, so invoke returns before it completes. Only
                    // failure gets a listener, and the listener is registered against the
                    // activity, so Play services removes it when the activity stops.
                    LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
                            .addOnFailureListener(activity, new ResolutionFailureListener(activity));
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            default:
                // Every variant other than 0 to 10 ends up here, so an out-of-range value launches
                // this coroutine rather than failing.
                int postDetailMarker = PostDetailActivity.initMarker;
                PostDetailViewModel postDetailViewModel = ((PostDetailActivity) host).getPostDetailViewModel();
                // Launched in the view model's scope with an empty context and default start, so
                // it is scheduled immediately and cancelled when the view model is cleared; invoke
                // does not wait for it to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(postDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeletePostCoroutine(postDetailViewModel, null));
                return Unit.INSTANCE;
        }
    }
}
