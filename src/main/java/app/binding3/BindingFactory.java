/*
 * Packs ten branches of deferred work into one no-argument Kotlin function object, chosen by an
 * integer kind that is fixed at construction together with the object the work acts on. Kinds 1 to
 * 8 build view bindings: each looks up the required child views by resource ID in a fixed order,
 * then either wraps the found views in a binding object or throws, naming the first view that was
 * missing. Kinds 2 to 8 first inflate a fresh layout from the target's inflater, while kind 1
 * works on a root view it is handed. Kind 0 finishes its target activity. Any kind outside 0 to 8
 * stops playback on its target activity, clears a window flag and schedules a follow-up action on
 * the main thread. Each call to invoke repeats the work from scratch, and no result is cached
 * between calls.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;

import app.auth2.DeferredAction;
import app.dialog.LoadingDialog;
import app.playlists.UserPlaylistsBottomSheet;
import app.ui.binding.ActionSheetBinding;
import app.ui.binding.EditPostBinding;
import app.ui.binding.EditProfileBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.InputScreenBinding;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.SimpleItemBinding;
import app.ui.fragments.ActionSheetFragment;
import ui.giftcard.PhoneInputFragment;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.ui.component.PlaybackControlView;
import com.torletor.memorial.ui.view.edit_post.EditPostActivity;
import com.torletor.memorial.ui.view.edit_profile.EditProfileActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.alirezabdn.wp7progress.WP7ProgressBar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred work selected by {@code kind}: finishing a screen, inflating a layout and binding its
 * required views (a missing view throws with its resource name), or stopping playback.
 */
public final class BindingFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch of invoke. Values 0 through 8 pick a fixed case, and any other value,
     * negative ones included, falls to the playback-stopping default. The field is final, so one
     * instance always runs the same branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, stored untyped. Each branch casts it to the one type
     * it expects, so a mismatch between kind and target only shows up as a ClassCastException when
     * invoke runs, not at construction.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second. Nothing is validated here, and neither value can
     * change afterwards because both fields are final.
     */
    public BindingFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Runs the work chosen by kind each time it is called. Binding cases return a new binding
     * object; cases 0 and default return Unit.INSTANCE. A failure surfaces as an exception, never as a
     * null result.
     */
    @Override
    public final Object invoke() {
        BindingFactory bindingFactory = this;
        // The switch reads kind on every call, so repeated calls run the same branch again. The
        // binding branches return a new binding on each call, and from kind 2 upward over a newly
        // inflated view tree, rather than reusing an earlier result.
        switch (bindingFactory.kind) {
            // Asks the target activity to finish. The Unit result only satisfies the Function0
            // contract and carries no information.
            case 0: {
                int i = UserProfileActivity.REQUEST_CODE;
                ((UserProfileActivity) bindingFactory.target).finish();
                return Unit.INSTANCE;
            }
            case 1: {
                // Unlike the other binding branches, this one inflates nothing. The target must
                // already be the root view of the item layout, and all lookups run against it.
                View rootView = (View) bindingFactory.target;
                // missingId is set to the ID about to be looked up before every lookup, so
                // whenever a lookup returns null and the nested ifs fall through, it names exactly
                // that view. Example: if the first three lookups succeed and 2131362367 returns
                // null, missingId holds 2131362367 and the exception names that resource.
                int missingId = 2131362050;
                // ViewBindings.findChildViewById searches the root's descendants through each
                // child, not the root itself, and returns null when nothing matches. The cast
                // assumes the found view has the class named here, so a view of another class
                // throws ClassCastException rather than the missing-view exception.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362050);
                if (constraintLayout != null) {
                    missingId = 2131362076;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362076);
                    if (imageView != null) {
                        missingId = 2131362366;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362366);
                        if (textView != null) {
                            missingId = 2131362367;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362367);
                            if (textView2 != null) {
                                missingId = 2131362460;
                                // This card must exist for the binding to be built, yet it is not
                                // passed on; the check only enforces that the layout contains it.
                                if ((MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362460) != null) {
                                    missingId = 2131362531;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362531);
                                    if (imageView2 != null) {
                                        missingId = 2131362745;
                                        // The progress indicator is the last check, so the root
                                        // cast below only happens once all seven child views are
                                        // known to exist.
                                        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, 2131362745);
                                        if (progressIndicator != null) {
                                            // The cast requires the root itself to be a
                                            // MaterialCardView. Any other root type throws
                                            // ClassCastException here, before the binding is
                                            // created.
                                            MaterialCardView rootCard = (MaterialCardView) rootView;
                                            // Reached only after all seven lookups succeed. The
                                            // binding receives six of the found views in lookup
                                            // order, without the card and without the root.
                                            return new ProfileItemBinding(constraintLayout, imageView, textView, textView2, imageView2, progressIndicator);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached from any failed lookup, because each if wraps all later ones.
                // getResourceName turns the numeric ID into its package:type/entry name so the
                // message is readable, and it would itself throw if the ID had no resource entry.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 2: {
                // Inflates with a null parent and attachToRoot false, so the new tree is detached
                // and its root layout parameters are not resolved against any container. Whoever
                // uses the binding must attach the root somewhere.
                View rootView = ((ActionSheetFragment) bindingFactory.target).getLayoutInflater().inflate(2131558464, null, false);
                int missingId = 2131361992;
                // This constraint layout is both required and kept. Its lookup runs first, so a
                // layout lacking it reports 2131361992 even if the remaining views are also
                // missing.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361992);
                if (constraintLayout != null) {
                    missingId = 2131361993;
                    // Both image views in this branch are required but not kept; only the two
                    // constraint layouts go into the binding.
                    if ((ImageView) ViewBindings.findChildViewById(rootView, 2131361993) != null) {
                        missingId = 2131362174;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362174);
                        if (constraintLayout2 != null) {
                            missingId = 2131362175;
                            if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362175) != null) {
                                // The root is cast to RelativeLayout, so the layout's top-level
                                // element must be that class or a subclass.
                                return new ActionSheetBinding((RelativeLayout) rootView, constraintLayout, constraintLayout2);
                            }
                        }
                    }
                }
                // Same failure path as the other branches: the message names the first ID in
                // lookup order that was not found, since later lookups never run.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 3: {
                // Builds the list screen binding from a newly inflated tree on each call. The
                // container at 2131361921, the progress bar and the last text view are presence
                // checks only, while the remaining five views go into the binding.
                View rootView = ((UserPlaylistsBottomSheet) bindingFactory.target).getLayoutInflater().inflate(2131558469, null, false);
                int missingId = 2131361921;
                // The container at 2131361921 is checked by presence alone, so the layout only has
                // to declare a ConstraintLayout there; nothing in the binding refers to it.
                if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361921) != null) {
                    missingId = 2131361997;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131361997);
                    if (textView != null) {
                        missingId = 2131362019;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362019);
                        if (materialButton != null) {
                            missingId = 2131362401;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362401);
                            if (textView2 != null) {
                                missingId = 2131362466;
                                // No adapter or layout manager is set here; the binding returns
                                // the list view exactly as it was inflated.
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362466);
                                if (recyclerView != null) {
                                    missingId = 2131362500;
                                    // 2131362500 is a ProgressBar here and in case 5, where it is
                                    // kept; in this branch it must exist but is dropped.
                                    if ((ProgressBar) ViewBindings.findChildViewById(rootView, 2131362500) != null) {
                                        missingId = 2131362501;
                                        // 2131362501 is a ConstraintLayout in this layout but a
                                        // ProgressBar in cases 4 and 6. The lookup is scoped to
                                        // the tree just inflated, so the cast in each branch must
                                        // match its own layout, not the number.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362501);
                                        if (constraintLayout != null) {
                                            missingId = 2131362686;
                                            if ((TextView) ViewBindings.findChildViewById(rootView, 2131362686) != null) {
                                                // Returned only when all eight lookups succeed. The
                                                // caller receives the detached root plus the five
                                                // kept views in lookup order.
                                                return new RecyclerScreenBinding((RelativeLayout) rootView, textView, materialButton, textView2, recyclerView, constraintLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 4: {
                // The smallest binding: one text view kept for the caller and a progress bar that
                // must exist but is not handed on. Example: if 2131362341 is found and 2131362501
                // is not, missingId is 2131362501 when the throw below runs.
                View rootView = ((LoadingDialog) bindingFactory.target).getLayoutInflater().inflate(2131558502, null, false);
                int missingId = 2131362341;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362341);
                if (textView != null) {
                    missingId = 2131362501;
                    if ((ProgressBar) ViewBindings.findChildViewById(rootView, 2131362501) != null) {
                        // The root must be a RelativeLayout for this cast to succeed.
                        return new SimpleItemBinding((RelativeLayout) rootView, textView);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 5: {
                // Inflates the input screen layout. The image at 2131362209 and the text view at
                // 2131362686 are required but dropped, while the two buttons, the edit text and
                // the progress bar go into the binding.
                View rootView = ((PhoneInputFragment) bindingFactory.target).getLayoutInflater().inflate(2131558495, null, false);
                int missingId = 2131361997;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131361997);
                if (materialButton != null) {
                    missingId = 2131362021;
                    EditText editText = (EditText) ViewBindings.findChildViewById(rootView, 2131362021);
                    if (editText != null) {
                        missingId = 2131362209;
                        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362209) != null) {
                            missingId = 2131362500;
                            // This ProgressBar at 2131362500 is kept in the binding, unlike the
                            // same ID in case 3, where it is only checked.
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362500);
                            if (progressBar != null) {
                                missingId = 2131362686;
                                if ((TextView) ViewBindings.findChildViewById(rootView, 2131362686) != null) {
                                    missingId = 2131362759;
                                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362759);
                                    if (materialButton2 != null) {
                                        // This root is cast to ConstraintLayout, unlike the
                                        // RelativeLayout roots of cases 2, 3, 4 and 6, so each
                                        // branch's cast must match the top-level element of its
                                        // own layout.
                                        return new InputScreenBinding((ConstraintLayout) rootView, materialButton, editText, progressBar, materialButton2);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 6: {
                int i2 = EditPostActivity.WRITE_EXTERNAL_STORAGE_REQUEST_CODE;
                // Builds the largest binding in the class: every lookup below must succeed in
                // order, but only the root and eighteen of the found views reach the binding. The
                // app bar, constraint layouts, cards, the fragment container and several text
                // views are checked for presence and then discarded.
                View rootView = ((EditPostActivity) bindingFactory.target).getLayoutInflater().inflate(2131558431, null, false);
                int missingId = 2131361950;
                if ((AppBarLayout) ViewBindings.findChildViewById(rootView, 2131361950) != null) {
                    missingId = 2131361964;
                    // Each step nests inside the previous one, so a failure stops all later
                    // lookups. The first missing view in this order is the one reported, even if
                    // several are absent.
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131361964);
                    if (imageView != null) {
                        missingId = 2131361978;
                        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, 2131361978);
                        if (editText != null) {
                            missingId = 2131361994;
                            // SwitchCompat views are looked up at 2131361994, 2131361995,
                            // 2131362234, 2131362236 and 2131362590, and all five are kept, in
                            // that order, in the binding.
                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, 2131361994);
                            if (switchCompat != null) {
                                missingId = 2131361995;
                                SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(rootView, 2131361995);
                                if (switchCompat2 != null) {
                                    missingId = 2131362036;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362036) != null) {
                                        missingId = 2131362038;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362038) != null) {
                                            missingId = 2131362069;
                                            if ((MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362069) != null) {
                                                missingId = 2131362114;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362114);
                                                if (imageView2 != null) {
                                                    missingId = 2131362177;
                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362177) != null) {
                                                        missingId = 2131362178;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362178);
                                                        if (imageView3 != null) {
                                                            missingId = 2131362179;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362179);
                                                            if (textView != null) {
                                                                missingId = 2131362234;
                                                                SwitchCompat switchCompat3 = (SwitchCompat) ViewBindings.findChildViewById(rootView, 2131362234);
                                                                if (switchCompat3 != null) {
                                                                    missingId = 2131362236;
                                                                    SwitchCompat switchCompat4 = (SwitchCompat) ViewBindings.findChildViewById(rootView, 2131362236);
                                                                    if (switchCompat4 != null) {
                                                                        missingId = 2131362292;
                                                                        // A FragmentContainerView must exist at this ID, but
                                                                        // nothing from it is kept in the binding.
                                                                        if ((FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131362292) != null) {
                                                                        missingId = 2131362293;
                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362293) != null) {
                                                                        missingId = 2131362294;
                                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362294);
                                                                        if (imageView4 != null) {
                                                                        missingId = 2131362473;
                                                                        if ((MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362473) != null) {
                                                                        missingId = 2131362475;
                                                                        if ((MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362475) != null) {
                                                                        missingId = 2131362481;
                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362481);
                                                                        if (imageView5 != null) {
                                                                        missingId = 2131362490;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362490);
                                                                        if (textView2 != null) {
                                                                        missingId = 2131362491;
                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362491) != null) {
                                                                        missingId = 2131362492;
                                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362492);
                                                                        if (imageView6 != null) {
                                                                        missingId = 2131362501;
                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362501);
                                                                        if (progressBar != null) {
                                                                        missingId = 2131362557;
                                                                        // The NestedScrollView is kept and passed right
                                                                        // after the progress bar, matching its position in
                                                                        // the lookup order.
                                                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, 2131362557);
                                                                        if (scrollView != null) {
                                                                        missingId = 2131362590;
                                                                        SwitchCompat switchCompat5 = (SwitchCompat) ViewBindings.findChildViewById(rootView, 2131362590);
                                                                        if (switchCompat5 != null) {
                                                                        missingId = 2131362591;
                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362591);
                                                                        if (imageView7 != null) {
                                                                        missingId = 2131362592;
                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362592) != null) {
                                                                        missingId = 2131362593;
                                                                        if ((TextView) ViewBindings.findChildViewById(rootView, 2131362593) != null) {
                                                                        missingId = 2131362695;
                                                                        // These lookups have no cast, so any View class
                                                                        // satisfies them. Only presence is enforced, and no
                                                                        // reference is kept.
                                                                        if (ViewBindings.findChildViewById(rootView, 2131362695) != null) {
                                                                        missingId = 2131362696;
                                                                        if (ViewBindings.findChildViewById(rootView, 2131362696) != null) {
                                                                        missingId = 2131362713;
                                                                        // The last kept view of this branch; the checks
                                                                        // after it only gate the return.
                                                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362713);
                                                                        if (imageView8 != null) {
                                                                        missingId = 2131362725;
                                                                        if ((TextView) ViewBindings.findChildViewById(rootView, 2131362725) != null) {
                                                                        missingId = 2131362762;
                                                                        if (ViewBindings.findChildViewById(rootView, 2131362762) != null) {
                                                                        missingId = 2131362763;
                                                                        if (ViewBindings.findChildViewById(rootView, 2131362763) != null) {
                                                                            // The root is cast to RelativeLayout. Arguments
                                                                            // follow the lookup order with the discarded views
                                                                            // skipped, so adding a view means inserting its
                                                                            // lookup and its argument at matching positions to
                                                                            // fit the constructor's parameter order.
                                                                            return new EditPostBinding((RelativeLayout) rootView, imageView, editText, switchCompat,
                                                                                    switchCompat2, imageView2, imageView3, textView, switchCompat3,
                                                                                    switchCompat4, imageView4, imageView5, textView2, imageView6,
                                                                                    progressBar, scrollView, switchCompat5, imageView7, imageView8);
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
                // With this many nested checks, the message is the only clue to which one failed.
                // It reports the resource name of the ID held in missingId at the moment its
                // lookup returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 7: {
                int i3 = EditProfileActivity.DEFAULT_CODE;
                // Inflates the profile editing layout with no parent and returns a binding rooted
                // at a ConstraintLayout. The app bar and the text views at 2131362389 and
                // 2131362758 are required but not carried into it.
                View rootView = ((EditProfileActivity) bindingFactory.target).getLayoutInflater().inflate(2131558432, null, false);
                int missingId = 2131361950;
                if ((AppBarLayout) ViewBindings.findChildViewById(rootView, 2131361950) != null) {
                    missingId = 2131361965;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131361965);
                    if (imageView != null) {
                        missingId = 2131362142;
                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131362142);
                        if (checkBox != null) {
                            missingId = 2131362280;
                            // The same ID, 2131362280, is looked up as a WP7ProgressBar again in
                            // case 8; each lookup only sees its own inflated tree.
                            WP7ProgressBar wp7ProgressBar = (WP7ProgressBar) ViewBindings.findChildViewById(rootView, 2131362280);
                            if (wp7ProgressBar != null) {
                                missingId = 2131362388;
                                EditText editText = (EditText) ViewBindings.findChildViewById(rootView, 2131362388);
                                if (editText != null) {
                                    missingId = 2131362389;
                                    if ((TextView) ViewBindings.findChildViewById(rootView, 2131362389) != null) {
                                        missingId = 2131362456;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362456);
                                        if (textView != null) {
                                            missingId = 2131362496;
                                            // 2131362496 is a CircleImageView here and again in
                                            // case 8, where it is also kept.
                                            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, 2131362496);
                                            if (circleImageView != null) {
                                                missingId = 2131362546;
                                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362546);
                                                if (materialButton != null) {
                                                    missingId = 2131362753;
                                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, 2131362753);
                                                    if (editText2 != null) {
                                                        missingId = 2131362754;
                                                        // Two progress indicators are kept in this binding:
                                                        // the WP7ProgressBar at 2131362280 and this
                                                        // ProgressBar at 2131362754.
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362754);
                                                        if (progressBar != null) {
                                                            missingId = 2131362756;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362756);
                                                            if (textView2 != null) {
                                                                missingId = 2131362757;
                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362757);
                                                                if (imageView2 != null) {
                                                                    missingId = 2131362758;
                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, 2131362758) != null) {
                                                                        // All fourteen lookups must have succeeded to get
                                                                        // here. The constructor receives the root plus
                                                                        // eleven views, in lookup order.
                                                                        return new EditProfileBinding((ConstraintLayout) rootView, imageView, checkBox, wp7ProgressBar, editText,
                                                                                textView, circleImageView, materialButton, editText2, progressBar,
                                                                                textView2, imageView2);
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
                // Failure names the view at missingId. For example, if every lookup succeeds
                // except the last, the message names the resource for 2131362758.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 8: {
                boolean z = HomeActivity.isResumed;
                // Inflates the home layout and binds it. A detached tree is returned on each call,
                // so calling twice yields two separate view hierarchies, and the caller must pick
                // one to attach.
                View rootView = ((HomeActivity) bindingFactory.target).getLayoutInflater().inflate(2131558436, null, false);
                int missingId = 2131361921;
                if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361921) != null) {
                    missingId = 2131361922;
                    // This child is kept untyped as a plain View and passed to the binding, so any
                    // view class at this ID satisfies both the check and the constructor.
                    View childView = ViewBindings.findChildViewById(rootView, 2131361922);
                    if (childView != null) {
                        missingId = 2131361934;
                        // The untyped lookups at 2131361934, 2131361935, 2131362377 and 2131362630
                        // only require that some view with that ID exists; none of them is kept.
                        if (ViewBindings.findChildViewById(rootView, 2131361934) != null) {
                            missingId = 2131361935;
                            if (ViewBindings.findChildViewById(rootView, 2131361935) != null) {
                                missingId = 2131362182;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362182);
                                if (imageView != null) {
                                    missingId = 2131362280;
                                    WP7ProgressBar wp7ProgressBar = (WP7ProgressBar) ViewBindings.findChildViewById(rootView, 2131362280);
                                    if (wp7ProgressBar != null) {
                                        missingId = 2131362292;
                                        if ((FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131362292) != null) {
                                            missingId = 2131362294;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362294);
                                            if (imageView2 != null) {
                                                missingId = 2131362295;
                                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362295);
                                                if (materialCardView != null) {
                                                    missingId = 2131362377;
                                                    if (ViewBindings.findChildViewById(rootView, 2131362377) != null) {
                                                        missingId = 2131362382;
                                                        // Three floating action buttons are looked up in
                                                        // sequence. Each must exist and be a
                                                        // FloatingActionButton or a subclass, or the cast
                                                        // fails before the null check.
                                                        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, 2131362382);
                                                        if (fab != null) {
                                                            missingId = 2131362385;
                                                            FloatingActionButton fab2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, 2131362385);
                                                            if (fab2 != null) {
                                                                missingId = 2131362386;
                                                                FloatingActionButton fab3 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, 2131362386);
                                                                if (fab3 != null) {
                                                                    missingId = 2131362412;
                                                                    // Two Lottie animation views follow. Both are kept,
                                                                    // and no animation is started or configured here.
                                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362412);
                                                                    if (lottieAnimationView != null) {
                                                                    missingId = 2131362420;
                                                                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362420);
                                                                    if (lottieAnimationView2 != null) {
                                                                    missingId = 2131362421;
                                                                    // A second card, separate from the one at
                                                                    // 2131362295, is also kept in the binding.
                                                                    MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362421);
                                                                    if (materialCardView2 != null) {
                                                                    missingId = 2131362496;
                                                                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, 2131362496);
                                                                    if (circleImageView != null) {
                                                                    missingId = 2131362498;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362498);
                                                                    if (textView != null) {
                                                                    missingId = 2131362499;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362499);
                                                                    if (textView2 != null) {
                                                                    missingId = 2131362580;
                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, 2131362580);
                                                                    if (imageView3 != null) {
                                                                    missingId = 2131362630;
                                                                    if (ViewBindings.findChildViewById(rootView, 2131362630) != null) {
                                                                    missingId = 2131362634;
                                                                    // The cast requires the layout to declare
                                                                    // PlaybackControlView or a subclass at this ID.
                                                                    PlaybackControlView playbackControlView = (PlaybackControlView) ViewBindings.findChildViewById(rootView, 2131362634);
                                                                    if (playbackControlView != null) {
                                                                    missingId = 2131362748;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131362748);
                                                                    if (textView3 != null) {
                                                                        // The root is cast to ConstraintLayout. The binding
                                                                        // gets the root plus seventeen views in lookup
                                                                        // order, leaving out the container, the fragment
                                                                        // host and the untyped presence checks.
                                                                        return new HomeBinding((ConstraintLayout) rootView, childView, imageView, wp7ProgressBar,
                                                                                imageView2, materialCardView, fab, fab2, fab3,
                                                                                lottieAnimationView, lottieAnimationView2, materialCardView2, circleImageView, textView,
                                                                                textView2, imageView3, playbackControlView, textView3);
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
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            // Handles every kind outside 0 to 8. An unexpected kind is therefore treated as a
            // request to stop playback on a PlaylistDetailActivity, and it fails with
            // ClassCastException if the target is anything else.
            default: {
                int i4 = PlaylistDetailActivity.REQUEST_CODE;
                PlaylistDetailActivity activity = (PlaylistDetailActivity) bindingFactory.target;
                // The service is only touched while the activity reports it bound. When it is not
                // bound, the player is left alone, but the window flag and the delayed action
                // below still run.
                if (activity.isServiceBound) {
                    // snapService is read directly from the activity; null while bound means the
                    // property was never assigned.
                    SnapService snapService = activity.snapService;
                    if (snapService != null) {
                        // Logs under the service's tag before stopping the player.
                        Log.d(snapService.tag, "stopPlayer");
                        snapService.stopPlayer();
                    } else {
                        // Intrinsics.throwUninitializedPropertyAccessException throws an
                        // UninitializedPropertyAccessException naming snapService, the same
                        // failure Kotlin raises when a lateinit property is read before
                        // assignment. Control does not continue to the next statement.
                        Intrinsics.throwUninitializedPropertyAccessException("snapService");
                        throw null;
                    }
                }
                // 128 is FLAG_KEEP_SCREEN_ON
                activity.getWindow().clearFlags(128);
                // Posts a DeferredAction for the activity with kind 7 to the main looper, to run
                // no earlier than 100 milliseconds from now. Because the Handler targets the main
                // looper, the action runs on the main thread whichever thread called invoke. The
                // handler is not kept, so this code holds no reference with which to cancel the
                // post.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(activity, 7), 100);
                // Unit marks completion of the synchronous part only; the delayed action may still
                // be pending when invoke returns.
                return Unit.INSTANCE;
            }
        }
    }
}
