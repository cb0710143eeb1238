/*
 * Builds view-binding objects and runs two screen actions on demand. The job is chosen by an int
 * case index fixed at construction. invoke() casts the stored host to the type its case expects.
 * It then either inflates a layout and wraps the required child views in a binding class, or calls
 * into the host's view model and returns Unit.INSTANCE. Each binding case looks up children one at
 * a time, stops at the first null, and records that id so the thrown NullPointerException names
 * the missing view. Nothing is cached between calls, so every invoke() repeats the inflation or
 * the action.
 */
package app.binding2;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.zalmevex.ZalmeVexFragment;
import app.dialog.ConfirmDialog;
import app.dialog.ConsentDialog;
import app.dialog.LocationDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.explore.followingspost.FollowingsPostFragment;
import androidx.lifecycle.ViewModelKt;
import app.ui.binding.ActionPairLayoutBinding;
import app.ui.binding.ButtonPairLayoutBinding;
import app.ui.binding.ConfirmPairLayoutBinding;
import app.ui.binding.DirectLayoutBinding;
import app.ui.binding.NewPostBinding;
import app.ui.binding.RecyclerProgressLayoutBinding;
import app.ui.binding.RecyclerSearchLayoutBinding;
import app.ui.binding.TitleBinding;
import app.ui.binding.UserInfoFormLayoutBinding;
import app.ui.binding.UserListLayoutBinding;


import explore.search.flows.SearchForUserJob;
import explore.search.flows.SearchViewModel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torletor.memorial.ui.view.direct.DirectActivity;
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.torletor.memorial.ui.view.register.set_user_info.SetUserInfoActivity;
import com.torletor.memorial.ui.view.user_list.UserListActivity;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

/**
 * Implements Kotlin's Function0, so an instance can go wherever a no-argument lambda is expected.
 * One instance serves exactly one case. Pairing caseIndex with the right host type is up to the
 * caller, because a mismatch only shows up as a ClassCastException inside invoke().
 */
public final class ViewBindingFactory2 implements Function0 {

    /**
     * Selects the branch in invoke(). The values 0 and 2 through 11 have their own branches. Every
     * other value, 1 and negative values included, runs the default SetUserInfoActivity branch.
     */
    public final int caseIndex;

    /**
     * Typed as Object because its real type depends on caseIndex: one of the host classes cast in
     * invoke(), or, for case 3, a View that is already built. It is read only through those casts.
     */
    public final Object host;

    /**
     * Stores the pair without checking it. A host of the wrong type is detected only later, when
     * invoke() casts it, not here.
     */
    public ViewBindingFactory2(Object host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    /**
     * Returns a binding whose root is a freshly inflated view (or, in case 3, the given view), or
     * Unit.INSTANCE for action cases 2 and 10. A binding case throws NullPointerException naming
     * the first absent child id. A child of an unexpected widget type throws ClassCastException at
     * its cast instead.
     */
    @Override
    public final Object invoke() {
        // No case falls through; every branch ends in a return or a throw, so adding a case needs
        // its own return or throw as well.
        switch (caseIndex) {
            case 0: {
                // After the lookups, i holds the id whose lookup failed; every path to the throw
                // at the end of this case assigns it in the matching else branch.
                int i = UserListActivity.initialValue;
                UserListActivity userListActivity = (UserListActivity) this.host;
                // With a null parent and attachToRoot false, inflate returns the layout's own
                // root, unattached, and the root's layout_ attributes are not applied. That root
                // must be a RelativeLayout for the cast at the return to succeed.
                View inflate = userListActivity.getLayoutInflater().inflate(2131558435, null, false);
                // findChildViewById searches below the root, not the root itself, and returns null
                // instead of throwing when nothing matches; the nested null checks depend on that.
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, 2131361950);
                // The lookups are nested, so they run in order and stop at the first miss. For
                // example, if the app bar is found but the image view is not, no later id is
                // searched and the message names only the image view's id.
                if (appBarLayout != null) {
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131361965);
                    if (imageView != null) {
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362125);
                        if (textView != null) {
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362276);
                            if (recyclerView != null) {
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362280);
                                if (progressBar != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362407);
                                    if (constraintLayout != null) {
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362686);
                                        if (textView2 != null) {
                                            // The app bar is required above but is not passed to
                                            // the binding, so it only guards the layout's shape.
                                            // The other six children go to the constructor in
                                            // lookup order, and the root is cast to
                                            // RelativeLayout.
                                            return new UserListLayoutBinding((RelativeLayout) inflate, imageView, textView, recyclerView, progressBar, constraintLayout, textView2);
                                        }
                                        // Reached only when the innermost lookup fails. Each
                                        // earlier miss is handled by the else branches further
                                        // out, so exactly one assignment runs before the throw.
                                        i = 2131362686;
                                    } else {
                                        i = 2131362407;
                                    }
                                } else {
                                    i = 2131362280;
                                }
                            } else {
                                i = 2131362276;
                            }
                        } else {
                            i = 2131362125;
                        }
                    } else {
                        i = 2131361965;
                    }
                } else {
                    i = 2131361950;
                }
                // getResourceName turns the recorded id into its package:type/entry name, so the
                // message is "Missing required view with ID: " followed by that name. If the id
                // has no resource, getResourceName throws Resources.NotFoundException instead.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            // An action rather than a binding: asks the UserProfileActivity's view model to
            // refresh. Nothing here checks the host's lifecycle, so getViewModel() must be usable
            // whenever this runs.
            case 2: {
                int i2 = UserProfileActivity.initialValue;
                ((UserProfileActivity) this.host).getViewModel().refresh();
                // Returns the Unit singleton, not null, so a caller treating this as a Kotlin ()
                // -> Unit gets the value it expects.
                return Unit.INSTANCE;
            }
            // Unlike the other binding cases, this one inflates nothing. The host is an existing
            // view, so the binding wraps a tree the caller already built, and that view must be a
            // ConstraintLayout for the cast at the return.
            case 3: {
                int i;
                View view = (View) this.host;
                // Lookups run against the given view directly. If it is not a ViewGroup,
                // findChildViewById finds no children and this first check fails.
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362045);
                if (textView3 != null) {
                    // This image view is required but, like the app bar in case 0, is not handed
                    // to TitleBinding; only the two text views are.
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362384);
                    if (imageView2 != null) {
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362682);
                        if (textView4 != null) {
                            return new TitleBinding((ConstraintLayout) view, textView3, textView4);
                        }
                        i = 2131362682;
                    } else {
                        i = 2131362384;
                    }
                } else {
                    i = 2131362045;
                }
                // The resource name is resolved through the host view's resources, because no new
                // view was inflated in this case.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
            case 4: {
                int i;
                // Same inflate-then-check pattern, using the ConfirmDialog's inflater; the
                // inflated root must be a ConstraintLayout.
                View inflate2 = ((ConfirmDialog) this.host).getLayoutInflater().inflate(2131558493, null, false);
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate2, 2131361996);
                if (materialButton != null) {
                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, 2131362035);
                    if (textView5 != null) {
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate2, 2131362229);
                        if (constraintLayout2 != null) {
                            // A button, then a text view, then the inner container are all
                            // required before this second button is looked up.
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate2, 2131362286);
                            if (materialButton2 != null) {
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2, 2131362686);
                                if (textView6 != null) {
                                    // Of the five required children, only the two buttons reach
                                    // ButtonPairLayoutBinding, in lookup order. The two text views
                                    // and the inner container are presence checks only: removing
                                    // any of them from the layout makes this call throw even
                                    // though the binding never holds them.
                                    return new ButtonPairLayoutBinding((ConstraintLayout) inflate2, materialButton, materialButton2);
                                }
                                i = 2131362686;
                            } else {
                                i = 2131362286;
                            }
                        } else {
                            i = 2131362229;
                        }
                    } else {
                        i = 2131362035;
                    }
                } else {
                    i = 2131361996;
                }
                // The message format and resolution match case 0; only the inflated view and
                // recorded id differ.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i)));
            }
            case 5: {
                int i;
                // Uses the LocationDialog's inflater and layout. The container id checked next is
                // the same one required in cases 4 and 6, because resource ids are global to the
                // app.
                View inflate3 = ((LocationDialog) this.host).getLayoutInflater().inflate(2131558497, null, false);
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate3, 2131362126);
                if (materialButton3 != null) {
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate3, 2131362229);
                    if (constraintLayout3 != null) {
                        MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(inflate3, 2131362408);
                        if (materialButton4 != null) {
                            // Cases 0, 4, 5 and 6 all require this trailing text id, but, as in
                            // cases 4 and 6, the text view found here never reaches the binding.
                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate3, 2131362686);
                            if (textView7 != null) {
                                // Only the two buttons are kept, in lookup order. Swapping the
                                // arguments would swap which button the binding exposes in each
                                // position.
                                return new ActionPairLayoutBinding((ConstraintLayout) inflate3, materialButton3, materialButton4);
                            }
                            i = 2131362686;
                        } else {
                            i = 2131362408;
                        }
                    } else {
                        i = 2131362229;
                    }
                } else {
                    i = 2131362126;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i)));
            }
            case 6: {
                int i;
                // Mirrors case 5 except for the host type, the layout, the first button's id and
                // the binding class. The container, second button and trailing text ids match case
                // 5.
                View inflate4 = ((ConsentDialog) this.host).getLayoutInflater().inflate(2131558501, null, false);
                MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(inflate4, 2131362143);
                if (materialButton5 != null) {
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate4, 2131362229);
                    if (constraintLayout4 != null) {
                        MaterialButton materialButton6 = (MaterialButton) ViewBindings.findChildViewById(inflate4, 2131362408);
                        if (materialButton6 != null) {
                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate4, 2131362686);
                            if (textView8 != null) {
                                // The binding gets the root plus the first and second buttons, in
                                // that order. The container and text view are checked for presence
                                // only.
                                return new ConfirmPairLayoutBinding((ConstraintLayout) inflate4, materialButton5, materialButton6);
                            }
                            i = 2131362686;
                        } else {
                            i = 2131362408;
                        }
                    } else {
                        i = 2131362229;
                    }
                } else {
                    i = 2131362143;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i)));
            }
            case 7: {
                int i;
                int i3 = DirectActivity.DEFAULT_CODE;
                // DirectActivity's inflater builds a tree whose root must be a ConstraintLayout
                // for the cast at the return.
                DirectActivity directActivity = (DirectActivity) this.host;
                View inflate5 = directActivity.getLayoutInflater().inflate(2131558430, null, false);
                AppBarLayout appBarLayout2 = (AppBarLayout) ViewBindings.findChildViewById(inflate5, 2131361950);
                if (appBarLayout2 != null) {
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate5, 2131361965);
                    if (imageView3 != null) {
                        // The list is looked up only after the app bar and image view are both
                        // found.
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate5, 2131362093);
                        if (recyclerView2 != null) {
                            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate5, 2131362135);
                            if (floatingActionButton != null) {
                                // These two ids are checked without a cast, so a view of any type
                                // satisfies them. They are presence checks only and never reach
                                // DirectLayoutBinding.
                                if (ViewBindings.findChildViewById(inflate5, 2131362377) != null) {
                                    if (ViewBindings.findChildViewById(inflate5, 2131362630) != null) {
                                        // The app bar is again checked but not stored; the binding
                                        // receives the image view, the list and the floating
                                        // action button.
                                        return new DirectLayoutBinding((ConstraintLayout) inflate5, imageView3, recyclerView2, floatingActionButton);
                                    }
                                    i = 2131362630;
                                } else {
                                    i = 2131362377;
                                }
                            } else {
                                i = 2131362135;
                            }
                        } else {
                            i = 2131362093;
                        }
                    } else {
                        i = 2131361965;
                    }
                } else {
                    i = 2131361950;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(i)));
            }
            case 8: {
                int i;
                // The host must be an ZalmeVexFragment. Its inflater is used with no parent, so
                // the caller must attach the returned root.
                View inflate6 = ((ZalmeVexFragment) this.host).getLayoutInflater().inflate(2131558510, null, false);
                // In this case every child that is checked is also passed to
                // RecyclerProgressLayoutBinding, in lookup order, and the root must be a
                // RelativeLayout.
                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate6, 2131361954);
                if (recyclerView3 != null) {
                    // The progress bar id is the same one cases 0 and 9 cast to ProgressBar and
                    // the default branch casts to WP7ProgressBar.
                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate6, 2131362280);
                    if (progressBar2 != null) {
                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate6, 2131362403);
                        if (textView9 != null) {
                            TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate6, 2131362586);
                            if (textView10 != null) {
                                return new RecyclerProgressLayoutBinding((RelativeLayout) inflate6, recyclerView3, progressBar2, textView9, textView10);
                            }
                            i = 2131362586;
                        } else {
                            i = 2131362403;
                        }
                    } else {
                        i = 2131362280;
                    }
                } else {
                    i = 2131361954;
                }
                // The failure message follows the same format as every other binding case.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(i)));
            }
            case 9: {
                int i;
                // Same shape as case 8, but with FollowingsPostFragment's inflater, a different
                // list id and no fourth child. The progress bar and text view use the same ids as
                // in case 8.
                View inflate7 = ((FollowingsPostFragment) this.host).getLayoutInflater().inflate(2131558511, null, false);
                RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(inflate7, 2131362167);
                if (recyclerView4 != null) {
                    ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(inflate7, 2131362280);
                    if (progressBar3 != null) {
                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate7, 2131362403);
                        if (textView11 != null) {
                            // All three checked children reach RecyclerSearchLayoutBinding in
                            // lookup order; the root must be a RelativeLayout.
                            return new RecyclerSearchLayoutBinding((RelativeLayout) inflate7, recyclerView4, progressBar3, textView11);
                        }
                        i = 2131362403;
                    } else {
                        i = 2131362280;
                    }
                } else {
                    i = 2131362167;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(i)));
            }
            case 10: {
                int i4 = ExploreSearchActivity.UNSET_VALUE;
                // The second action case: it starts a user search from the current text in the
                // activity's search input.
                ExploreSearchActivity exploreSearchActivity = (ExploreSearchActivity) this.host;
                // Reads the search text through the activity's binding, so this branch needs that
                // binding to exist already.
                String obj2 = exploreSearchActivity.getBinding().searchInput.getText().toString();
                // Only the empty string is skipped. The text is not trimmed, so a lone space
                // (length 1) still goes on to the view model checks.
                if (obj2.length() > 0) {
                    // The view model is fetched once and reused for both the checks and the
                    // launch.
                    SearchViewModel viewModel = exploreSearchActivity.getViewModel();
                    // The search starts only while the view model's enabled flag is set and its
                    // userId is non-zero. Otherwise this call returns Unit.INSTANCE with no effect
                    // and no error.
                    if (viewModel.enabled && viewModel.userId != 0) {
                        // launch runs SearchForUserJob in the view model's scope, so the job is
                        // cancelled when the view model is cleared. EmptyCoroutineContext adds
                        // nothing to that scope's context, and CoroutineStart.DEFAULT schedules
                        // the job at once. Each call that passes the checks starts a new job, and
                        // nothing here cancels an earlier one.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchForUserJob(viewModel, obj2, null));
                    }
                }
                // Returns Unit.INSTANCE whether or not a search was launched, so the caller cannot
                // tell the two outcomes apart from the result.
                return Unit.INSTANCE;
            }
            case 11: {
                int i;
                int i5 = NewPostActivity.DEFAULT_VALUE;
                NewPostActivity newPostActivity = (NewPostActivity) this.host;
                // NewPostActivity's layout has the longest chain: 37 ids, each of which must be
                // found before the next is looked up. The root must be a RelativeLayout.
                View inflate8 = newPostActivity.getLayoutInflater().inflate(2131558438, null, false);
                // The app bar leads the chain again and, as in cases 0 and 7, is not stored in the
                // binding.
                AppBarLayout appBarLayout3 = (AppBarLayout) ViewBindings.findChildViewById(inflate8, 2131361950);
                if (appBarLayout3 != null) {
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate8, 2131361964);
                    if (imageView4 != null) {
                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate8, 2131361978);
                        if (editText != null) {
                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate8, 2131361994);
                            if (switchCompat != null) {
                                SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(inflate8, 2131361995);
                                if (switchCompat2 != null) {
                                    // Casting the lookup result to ConstraintLayout makes the
                                    // widget type matter even though the result is discarded. A
                                    // view of another type under this id throws ClassCastException
                                    // rather than passing the check.
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate8, 2131362036)) != null) {
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate8, 2131362038)) != null) {
                                            EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate8, 2131362053);
                                            if (editText2 != null) {
                                                if (((MaterialCardView) ViewBindings.findChildViewById(inflate8, 2131362069)) != null) {
                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate8, 2131362177)) != null) {
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate8, 2131362178);
                                                        if (imageView5 != null) {
                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate8, 2131362179);
                                                            if (textView12 != null) {
                                                                SwitchCompat switchCompat3 = (SwitchCompat) ViewBindings.findChildViewById(inflate8, 2131362234);
                                                                if (switchCompat3 != null) {
                                                                    SwitchCompat switchCompat4 = (SwitchCompat) ViewBindings.findChildViewById(inflate8, 2131362236);
                                                                    if (switchCompat4 != null) {
                                                                        // The fragment container is required for presence
                                                                        // only; the binding never receives it.
                                                                        if (((FragmentContainerView) ViewBindings.findChildViewById(inflate8, 2131362292)) != null) {
                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate8, 2131362293)) != null) {
                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate8, 2131362294);
                                                                                if (imageView6 != null) {
                                                                                    if (((MaterialCardView) ViewBindings.findChildViewById(inflate8, 2131362473)) != null) {
                                                                                        if (((MaterialCardView) ViewBindings.findChildViewById(inflate8, 2131362475)) != null) {
                                                                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate8, 2131362481);
                                                                                            if (imageView7 != null) {
                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate8, 2131362490);
                                                                                                if (textView13 != null) {
                                                                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate8, 2131362491)) != null) {
                                                                                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate8, 2131362492);
                                                                                                        if (imageView8 != null) {
                                                                                                            ProgressBar progressBar4 = (ProgressBar) ViewBindings.findChildViewById(inflate8, 2131362501);
                                                                                                            if (progressBar4 != null) {
                                                                                                                // The scroll view is one of the children passed to
                                                                                                                // the binding, so it must be a NestedScrollView, not
                                                                                                                // a plain ScrollView.
                                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate8, 2131362557);
                                                                                                                if (nestedScrollView != null) {
                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate8, 2131362578);
                                                                                                                    if (textView14 != null) {
                                                                                                                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate8, 2131362581);
                                                                                                                        if (imageView9 != null) {
                                                                                                                            SwitchCompat switchCompat5 = (SwitchCompat) ViewBindings.findChildViewById(inflate8, 2131362590);
                                                                                                                            if (switchCompat5 != null) {
                                                                                                                                ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(inflate8, 2131362591);
                                                                                                                                if (imageView10 != null) {
                                                                                                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate8, 2131362592)) != null) {
                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate8, 2131362593)) != null) {
                                                                                                                                            // Unlike the cast lookups around them, this check
                                                                                                                                            // and the three like it further in accept a view of
                                                                                                                                            // any type.
                                                                                                                                            if (ViewBindings.findChildViewById(inflate8, 2131362695) != null) {
                                                                                                                                                if (ViewBindings.findChildViewById(inflate8, 2131362696) != null) {
                                                                                                                                                    ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(inflate8, 2131362713);
                                                                                                                                                    if (imageView11 != null) {
                                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate8, 2131362725)) != null) {
                                                                                                                                                            if (ViewBindings.findChildViewById(inflate8, 2131362762) != null) {
                                                                                                                                                                if (ViewBindings.findChildViewById(inflate8, 2131362763) != null) {
                                                                                                                                                                    // Twenty children reach NewPostBinding in lookup
                                                                                                                                                                    // order; the other seventeen ids are presence checks
                                                                                                                                                                    // only. Adding or removing a required view means
                                                                                                                                                                    // editing both the nesting and the matching else
                                                                                                                                                                    // assignment, or the message will name the wrong id.
                                                                                                                                                                    return new NewPostBinding((RelativeLayout) inflate8, imageView4, editText, switchCompat, switchCompat2, editText2, imageView5, textView12, switchCompat3, switchCompat4, imageView6, imageView7, textView13, imageView8, progressBar4, nestedScrollView, textView14, imageView9, switchCompat5, imageView10, imageView11);
                                                                                                                                                                }
                                                                                                                                                                // Each else below pairs with the if at the same
                                                                                                                                                                // depth above. Their ids therefore appear in reverse
                                                                                                                                                                // lookup order, from the last check outward to the
                                                                                                                                                                // first.
                                                                                                                                                                i = 2131362763;
                                                                                                                                                            } else {
                                                                                                                                                                i = 2131362762;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            i = 2131362725;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        i = 2131362713;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    i = 2131362696;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                i = 2131362695;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            i = 2131362593;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        i = 2131362592;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    i = 2131362591;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                i = 2131362590;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            i = 2131362581;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        i = 2131362578;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = 2131362557;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = 2131362501;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = 2131362492;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = 2131362491;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = 2131362490;
                                                                                                }
                                                                                            } else {
                                                                                                i = 2131362481;
                                                                                            }
                                                                                        } else {
                                                                                            i = 2131362475;
                                                                                        }
                                                                                    } else {
                                                                                        i = 2131362473;
                                                                                    }
                                                                                } else {
                                                                                    i = 2131362294;
                                                                                }
                                                                            } else {
                                                                                i = 2131362293;
                                                                            }
                                                                        } else {
                                                                            i = 2131362292;
                                                                        }
                                                                    } else {
                                                                        i = 2131362236;
                                                                    }
                                                                } else {
                                                                    i = 2131362234;
                                                                }
                                                            } else {
                                                                i = 2131362179;
                                                            }
                                                        } else {
                                                            i = 2131362178;
                                                        }
                                                    } else {
                                                        i = 2131362177;
                                                    }
                                                } else {
                                                    i = 2131362069;
                                                }
                                            } else {
                                                i = 2131362053;
                                            }
                                        } else {
                                            i = 2131362038;
                                        }
                                    } else {
                                        i = 2131362036;
                                    }
                                } else {
                                    i = 2131361995;
                                }
                            } else {
                                i = 2131361994;
                            }
                        } else {
                            i = 2131361978;
                        }
                    } else {
                        i = 2131361964;
                    }
                } else {
                    i = 2131361950;
                }
                // Because the chain stops at the first miss, a layout missing several of these
                // views reports only the earliest one in lookup order.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate8.getResources().getResourceName(i)));
            }
            default: {
                // Any caseIndex not matched above lands here, including 1 and out-of-range values,
                // so such an index paired with a host of another type fails at the cast below.
                // This branch records the failing id in i6; each else branch sets it before the
                // throw.
                int i6 = SetUserInfoActivity.DEFAULT_ZERO;
                SetUserInfoActivity setUserInfoActivity = (SetUserInfoActivity) this.host;
                // The inflated root must be a ScrollView for the cast at the return.
                View inflate9 = setUserInfoActivity.getLayoutInflater().inflate(2131558445, null, false);
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate9, 2131362142);
                if (checkBox != null) {
                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate9, 2131362230);
                    if (constraintLayout5 != null) {
                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate9, 2131362277);
                        if (constraintLayout6 != null) {
                            // Cases 0, 8 and 9 cast this same id to ProgressBar, but here it is
                            // cast to WP7ProgressBar. The widget type under an id is fixed per
                            // layout, not per id.
                            WP7ProgressBar wP7ProgressBar = (WP7ProgressBar) ViewBindings.findChildViewById(inflate9, 2131362280);
                            if (wP7ProgressBar != null) {
                                EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate9, 2131362388);
                                if (editText3 != null) {
                                    // Like the cast-and-discard checks in case 11, this one still
                                    // enforces the widget type while discarding the view.
                                    if (((TextView) ViewBindings.findChildViewById(inflate9, 2131362389)) != null) {
                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate9, 2131362487)) != null) {
                                            CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(inflate9, 2131362488);
                                            if (checkBox2 != null) {
                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate9, 2131362489);
                                                if (textView15 != null) {
                                                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate9, 2131362496);
                                                    if (circleImageView != null) {
                                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(inflate9, 2131362497);
                                                        if (constraintLayout7 != null) {
                                                            MaterialButton materialButton7 = (MaterialButton) ViewBindings.findChildViewById(inflate9, 2131362546);
                                                            if (materialButton7 != null) {
                                                                EditText editText4 = (EditText) ViewBindings.findChildViewById(inflate9, 2131362753);
                                                                if (editText4 != null) {
                                                                    ProgressBar progressBar5 = (ProgressBar) ViewBindings.findChildViewById(inflate9, 2131362754);
                                                                    if (progressBar5 != null) {
                                                                        ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(inflate9, 2131362755);
                                                                        if (imageView12 != null) {
                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate9, 2131362756);
                                                                            if (textView16 != null) {
                                                                                ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(inflate9, 2131362757);
                                                                                if (imageView13 != null) {
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate9, 2131362758)) != null) {
                                                                                        // Fourteen children plus the root reach
                                                                                        // UserInfoFormLayoutBinding. The first inner
                                                                                        // container, the text view just after the first edit
                                                                                        // text, the linear layout and the final text view
                                                                                        // are presence checks only.
                                                                                        return new UserInfoFormLayoutBinding((ScrollView) inflate9, checkBox, constraintLayout6, wP7ProgressBar, editText3, checkBox2, textView15, circleImageView, constraintLayout7, materialButton7, editText4, progressBar5, imageView12, textView16, imageView13);
                                                                                    }
                                                                                    i6 = 2131362758;
                                                                                } else {
                                                                                    i6 = 2131362757;
                                                                                }
                                                                            } else {
                                                                                i6 = 2131362756;
                                                                            }
                                                                        } else {
                                                                            i6 = 2131362755;
                                                                        }
                                                                    } else {
                                                                        i6 = 2131362754;
                                                                    }
                                                                } else {
                                                                    i6 = 2131362753;
                                                                }
                                                            } else {
                                                                i6 = 2131362546;
                                                            }
                                                        } else {
                                                            i6 = 2131362497;
                                                        }
                                                    } else {
                                                        i6 = 2131362496;
                                                    }
                                                } else {
                                                    i6 = 2131362489;
                                                }
                                            } else {
                                                i6 = 2131362488;
                                            }
                                        } else {
                                            i6 = 2131362487;
                                        }
                                    } else {
                                        i6 = 2131362389;
                                    }
                                } else {
                                    i6 = 2131362388;
                                }
                            } else {
                                i6 = 2131362280;
                            }
                        } else {
                            i6 = 2131362277;
                        }
                    } else {
                        i6 = 2131362230;
                    }
                } else {
                    i6 = 2131362142;
                }
                // Resolves i6 to its resource name; as in the other cases, an id with no resource
                // makes getResourceName throw Resources.NotFoundException instead.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate9.getResources().getResourceName(i6)));
            }
        }
    }
}
