/*
 * Runs one of eleven tasks, picked by an integer, against an owner object, and returns the result
 * through the Function0 contract. Seven branches wrap or inflate a layout, look up each required
 * child by resource id in a fixed nested order, and build a binding from the children found. Those
 * branches throw NullPointerException naming the first missing child through getResourceName. The
 * remaining four either reset the profile input row or check a username and then start view model
 * work, and two of them launch coroutines in viewModelScope with the default context and start
 * mode. A lookup result of the wrong widget class throws ClassCastException at its cast rather
 * than the missing-view exception.
 */
package app.binding3;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;

import app.ui.binding.ItemBinding;
import app.ui.binding.MarkerDetailBinding;
import app.ui.binding.ButtonsBinding;
import app.ui.binding.FormBinding2;
import app.ui.binding.PhoneVerifyBinding;
import app.ui.binding.PlaylistDetailBinding;
import app.ui.binding.PageDetailBinding;

import app.post.adapter.SwitchButtonViewHolder;

import kotlinx.coroutines.BuildersKt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity;
import com.torletor.memorial.ui.view.register.set_user_info.SetUserInfoActivity;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;
import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import androidx.lifecycle.ViewModelKt;

import app.ui.fragments.MarkerDetailFragment;
import app.report.PostReportFragment;
import app.dialog.MessageDialog;
import app.zalmevex.ZalmeVexFragment;
import app.explore.followingspost.FollowingsPostFragment;
import app.explore.followingspost.FollowingsPostViewModel;

import setuserinfo.CheckUsernameJob;
import setuserinfo.SetUserInfoViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.view.ViewVisibility;

/**
 * Each instance runs one fixed action chosen by kind against owner. Kinds 1 to 4 and 7 to 9 build
 * a view binding and return it. Kinds 0, 5 and 6 and the default act on the owner and return
 * Unit.INSTANCE. Any kind outside 0 to 9 takes the default branch, so it needs a SetUserInfoActivity as
 * owner.
 */
public final class ViewBindingFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch of invoke. It is final and set once, so an instance runs the same branch
     * on every call; any value outside 0 to 9 reaches the username check.
     */
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind: an activity for kinds 0, 7, 8, 9 and
     * the default, a fragment for kinds 2, 3, 5 and 6, a MessageDialog for kind 4 and a bare View
     * for kind 1. Each branch casts it to the one type it expects.
     */
    public final Object owner;

    /**
     * The owner comes first and the kind second, the reverse of the field order; for example new
     * ViewBindingFactory(fragment, 5) asks that fragment's view model to load posts when invoked.
     */
    public ViewBindingFactory(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * The declared return is Object, so callers must cast the result to the binding type their
     * kind produces. The inflating branches build a new view tree on every call, so two calls give
     * two unrelated bindings, while kind 1 wraps the same passed-in view each time.
     */
    @Override
    public final Object invoke() {
        // Holds the id of the view being looked up, so a missing one can be reported by name
        int id;
        // Named view, but it simply holds the owner; only kind 1 treats it as a View.
        Object view = this.owner;
        // Every case ends in a return or a throw, so no case falls through into the next one.
        switch (this.kind) {
            case 0:
                // Kind 0 resets the profile input row and then starts a reload. The adapter check
                // comes first, so an unassigned adapter throws before the list or the view model
                // is touched.
                UserProfileActivity userProfileActivity = (UserProfileActivity) view;
                SwitchButtonViewHolder switchButtonViewHolder = null;
                if (userProfileActivity.userProfileInfoAdapter == null) {
                    // This Kotlin runtime call always throws UninitializedPropertyAccessException
                    // naming the property, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("userProfileInfoAdapter");
                    throw null;
                }
                // Returns null when position 0 has no bound holder, for example when it is
                // scrolled out of view or layout has not run yet; the input reset is then skipped
                // but the reload below still starts. The cast assumes position 0 binds a
                // SwitchButtonViewHolder, so any other holder type there throws
                // ClassCastException.
                RecyclerView.ViewHolder holder = userProfileActivity.getBinding().recyclerView.findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    switchButtonViewHolder = (SwitchButtonViewHolder) holder;
                }
                if (switchButtonViewHolder != null) {
                    switchButtonViewHolder.getBinding().inputText.setText("");
                    // Visibility 0 is View.VISIBLE, so the content view is shown again right after
                    // its text is cleared.
                    switchButtonViewHolder.getBinding().contentView.setVisibility(0);
                }
                // The view model is read once into a local, so the same instance supplies both the
                // coroutine scope and the loader's argument.
                UserProfileViewModel viewModel = userProfileActivity.getViewModel();
                // launch returns at once, so Unit is returned before UserProfileLoader has done
                // any work; the job belongs to the view model's scope and is cancelled when that
                // view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserProfileLoader(viewModel, null));
                return Unit.INSTANCE;
            case 1:
                // Kind 1 does not inflate: the owner must already be the item's root view, and it
                // must be a ConstraintLayout because it is cast to one when the binding is built.
                View view2 = (View) view;
                // i always holds the id of the lookup in progress, starting at the first one, so
                // the throw below names whichever child was missing.
                int i = 2131362045;
                TextView textView = (TextView) ViewBindings.findChildViewById(view2, 2131362045);
                if (textView != null) {
                    i = 2131362387;
                    // This ImageView is only checked for presence; it is not passed to
                    // ItemBinding, which receives the root and three children.
                    if (((ImageView) ViewBindings.findChildViewById(view2, 2131362387)) != null) {
                        i = 2131362681;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view2, 2131362681);
                        if (imageView != null) {
                            i = 2131362682;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view2, 2131362682);
                            if (textView2 != null) {
                                // Reached only when all four lookups succeeded; the binding wraps
                                // the owner view itself rather than a fresh inflation.
                                return new ItemBinding((ConstraintLayout) view2, textView, imageView, textView2);
                            }
                        }
                    }
                }
                // Reached when any lookup above returns null. Example: the first TextView is found
                // but the next ImageView is not, so i was last set to 2131362387 and the message
                // carries that id's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
            case 2:
                // Inflating with a null parent and attachToRoot false returns a detached view
                // whose root gets no layout params from a parent, so whoever uses the binding has
                // to attach or set the view.
                View inflate = ((MarkerDetailFragment) view).getLayoutInflater().inflate(2131558465, null, false);
                // If this RecyclerView is missing, the freshly inflated view is dropped when the
                // exception below is thrown.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362297);
                if (recyclerView != null) {
                    return new MarkerDetailBinding((RelativeLayout) inflate, recyclerView);
                }
                // Only one child is required here, so the id is passed directly instead of being
                // tracked in id.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362297)));
            case 3:
                // From the second lookup on, each call assigns id inside its own argument, so when
                // that lookup returns null id already names it and the matching else branch stores
                // the same value again. Only the first lookup relies on its else branch to set id.
                View inflate2 = ((PostReportFragment) view).getLayoutInflater().inflate(2131558506, null, false);
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate2, 2131361998);
                if (materialButton == null) {
                    id = 2131361998;
                } else if (((RelativeLayout) ViewBindings.findChildViewById(inflate2, (id = 2131362047))) == null) {
                    id = 2131362047;
                } else {
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate2, (id = 2131362280));
                    if (progressBar == null) {
                        id = 2131362280;
                    } else {
                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate2, (id = 2131362339));
                        if (editText == null) {
                            id = 2131362339;
                        } else {
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, (id = 2131362519));
                            if (textView3 == null) {
                                id = 2131362519;
                            } else {
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate2, (id = 2131362520));
                                if (recyclerView2 == null) {
                                    id = 2131362520;
                                } else {
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate2, (id = 2131362573));
                                    // The last two lookups have no else branch: a null here falls
                                    // out of the nested ifs to the throw, with id still holding
                                    // 2131362573 or 2131362577 from the inline assignment.
                                    if (linearLayout != null) {
                                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate2, (id = 2131362577));
                                        if (materialButton2 != null) {
                                            // The root is cast to LinearLayout, so the layout's
                                            // top-level view must be one; the seven children
                                            // follow in lookup order.
                                            return new FormBinding2((LinearLayout) inflate2, materialButton, progressBar, editText, textView3, recyclerView2, linearLayout, materialButton2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if the EditText lookup returns null, id holds 2131362339 and the
                // message names that resource.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(id)));
            case 4:
                // Kind 4 sets id differently: the first four lookups leave it unset and each
                // failure assigns it in its own else branch, while only the last lookup assigns it
                // inline. Every path that reaches the throw has therefore assigned id, which Java
                // requires before it is read.
                View inflate3 = ((MessageDialog) view).getLayoutInflater().inflate(2131558492, null, false);
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate3, 2131361996);
                if (materialButton3 != null) {
                    // A null here is recorded by the else branch after the inner block, not by an
                    // inline assignment.
                    MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(inflate3, 2131362033);
                    if (materialButton4 != null) {
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate3, 2131362035);
                        if (textView4 == null) {
                            id = 2131362035;
                        } else if (((ConstraintLayout) ViewBindings.findChildViewById(inflate3, 2131362229)) == null) {
                            id = 2131362229;
                        } else if (((TextView) ViewBindings.findChildViewById(inflate3, (id = 2131362686))) != null) {
                            // ButtonsBinding keeps the root, both MaterialButtons and the first
                            // TextView; the ConstraintLayout and the last TextView are presence
                            // checks only.
                            return new ButtonsBinding((ConstraintLayout) inflate3, materialButton3, materialButton4, textView4);
                        }
                    } else {
                        id = 2131362033;
                    }
                } else {
                    id = 2131361996;
                }
                // Example: when the second MaterialButton is missing, its else branch set id to
                // 2131362033 before control reached here.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(id)));
            // Kinds 5 and 6 only ask a fragment's view model to load posts; unlike kind 0 and the
            // default they launch no coroutine here, and they return Unit whatever the load does.
            case 5:
                ((ZalmeVexFragment) view).getViewModel().loadPosts(false);
                return Unit.INSTANCE;
            case 6:
                FollowingsPostViewModel.loadPosts(((FollowingsPostFragment) view).getViewModel(), 3);
                return Unit.INSTANCE;
            case 7:
                int playlistDetailCode = PlaylistDetailActivity.DEFAULT_CODE;
                // Kind 7 makes twelve lookups in order; the first sets id in its else branch and
                // the rest assign it inline, so a failure at any depth leaves id naming that
                // child.
                View inflate4 = ((PlaylistDetailActivity) view).getLayoutInflater().inflate(2131558441, null, false);
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate4, 2131361938);
                if (imageView2 == null) {
                    id = 2131361938;
                } else {
                    // This AppBarLayout must exist but is not passed on; PlaylistDetailBinding
                    // receives the root and the other eleven children.
                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate4, (id = 2131361952));
                    if (appBarLayout == null) {
                        id = 2131361952;
                    } else {
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate4, (id = 2131361965));
                        if (imageView3 == null) {
                            id = 2131361965;
                        } else {
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate4, (id = 2131362323));
                            if (imageView4 == null) {
                                id = 2131362323;
                            } else {
                                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate4, (id = 2131362368));
                                if (recyclerView3 == null) {
                                    id = 2131362368;
                                } else {
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate4, (id = 2131362400));
                                    if (textView5 == null) {
                                        id = 2131362400;
                                    } else {
                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate4, (id = 2131362458));
                                        if (progressBar2 == null) {
                                            id = 2131362458;
                                        } else {
                                            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate4, (id = 2131362459));
                                            if (floatingActionButton == null) {
                                                id = 2131362459;
                                            } else {
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate4, (id = 2131362461));
                                                if (textView6 == null) {
                                                    id = 2131362461;
                                                } else {
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate4, (id = 2131362464));
                                                    if (textView7 == null) {
                                                        id = 2131362464;
                                                    } else {
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate4, (id = 2131362504));
                                                        // The final two LinearLayout lookups have no else
                                                        // branch; a null falls through to the throw with id
                                                        // already set by the inline assignment.
                                                        if (linearLayout2 != null) {
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate4, (id = 2131362776));
                                                            if (linearLayout3 != null) {
                                                                // The root is cast to ConstraintLayout, so this
                                                                // layout's top-level view must be one, or a
                                                                // ClassCastException is thrown instead of returning
                                                                // a binding.
                                                                return new PlaylistDetailBinding((ConstraintLayout) inflate4, imageView2, imageView3, imageView4, recyclerView3, textView5, progressBar2, floatingActionButton, textView6, textView7, linearLayout2, linearLayout3);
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
                // Example: a missing FloatingActionButton leaves id at 2131362459 and the message
                // names that resource.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(id)));
            case 8:
                int postDetailCode = PostDetailActivity.DEFAULT_CODE;
                // Kind 8 makes 43 lookups in a fixed order: 33 children go into the binding and
                // ten are presence checks only, among them the first AppBarLayout, the
                // NestedScrollView and several layouts and images. The first lookup sets id in its
                // else branch and every later one assigns it inline before the call, so each
                // lookup runs only after all earlier ones succeeded.
                View inflate5 = ((PostDetailActivity) view).getLayoutInflater().inflate(2131558442, null, false);
                if (((AppBarLayout) ViewBindings.findChildViewById(inflate5, 2131361950)) == null) {
                    id = 2131361950;
                } else {
                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate5, (id = 2131361964));
                    if (imageView5 == null) {
                        id = 2131361964;
                    } else {
                        // A second AppBarLayout with a different id; unlike the one checked above,
                        // this one is kept in the binding.
                        AppBarLayout appBarLayout2 = (AppBarLayout) ViewBindings.findChildViewById(inflate5, (id = 2131361980));
                        if (appBarLayout2 == null) {
                            id = 2131361980;
                        } else {
                            EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate5, (id = 2131362023));
                            if (editText2 == null) {
                                id = 2131362023;
                            } else {
                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate5, (id = 2131362024));
                                if (textView8 == null) {
                                    id = 2131362024;
                                } else {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate5, (id = 2131362025));
                                    if (constraintLayout == null) {
                                        id = 2131362025;
                                    } else if (((ImageView) ViewBindings.findChildViewById(inflate5, (id = 2131362026))) == null) {
                                        id = 2131362026;
                                    } else {
                                        ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(inflate5, (id = 2131362027));
                                        if (progressBar3 == null) {
                                            id = 2131362027;
                                        } else if (ViewBindings.findChildViewById(inflate5, (id = 2131362029)) == null) {
                                            id = 2131362029;
                                        } else {
                                            ProgressBar progressBar4 = (ProgressBar) ViewBindings.findChildViewById(inflate5, (id = 2131362030));
                                            if (progressBar4 == null) {
                                                id = 2131362030;
                                            } else {
                                                RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(inflate5, (id = 2131362031));
                                                if (recyclerView4 == null) {
                                                    id = 2131362031;
                                                } else {
                                                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate5, (id = 2131362171));
                                                    if (cardView == null) {
                                                        id = 2131362171;
                                                    } else {
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate5, (id = 2131362176));
                                                        if (textView9 == null) {
                                                            id = 2131362176;
                                                        } else {
                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate5, (id = 2131362279));
                                                            if (linearLayout4 == null) {
                                                                id = 2131362279;
                                                            } else if (((ConstraintLayout) ViewBindings.findChildViewById(inflate5, (id = 2131362370))) == null) {
                                                                id = 2131362370;
                                                            } else if (((ImageView) ViewBindings.findChildViewById(inflate5, (id = 2131362393))) == null) {
                                                                id = 2131362393;
                                                            } else {
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate5, (id = 2131362394));
                                                                if (constraintLayout2 == null) {
                                                                    id = 2131362394;
                                                                } else {
                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate5, (id = 2131362472));
                                                                    if (textView10 == null) {
                                                                        id = 2131362472;
                                                                    } else {
                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate5, (id = 2131362474));
                                                                        if (textView11 == null) {
                                                                            id = 2131362474;
                                                                        } else {
                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate5, (id = 2131362476));
                                                                            if (textView12 == null) {
                                                                                id = 2131362476;
                                                                            } else {
                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate5, (id = 2131362478));
                                                                                if (imageView6 == null) {
                                                                                    id = 2131362478;
                                                                                } else {
                                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate5, (id = 2131362479));
                                                                                    if (imageView7 == null) {
                                                                                        id = 2131362479;
                                                                                    } else {
                                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate5, (id = 2131362480));
                                                                                        if (constraintLayout3 == null) {
                                                                                            id = 2131362480;
                                                                                        } else {
                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate5, (id = 2131362483));
                                                                                            if (textView13 == null) {
                                                                                                id = 2131362483;
                                                                                            } else {
                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate5, (id = 2131362494));
                                                                                                if (textView14 == null) {
                                                                                                    id = 2131362494;
                                                                                                } else {
                                                                                                    // A mismatched widget class here, such as a plain
                                                                                                    // ImageView where ShapeableImageView is expected,
                                                                                                    // throws ClassCastException rather than the
                                                                                                    // missing-view exception below.
                                                                                                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate5, (id = 2131362495));
                                                                                                    if (shapeableImageView == null) {
                                                                                                        id = 2131362495;
                                                                                                    } else {
                                                                                                        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate5, (id = 2131362496));
                                                                                                        if (circleImageView == null) {
                                                                                                            id = 2131362496;
                                                                                                        } else {
                                                                                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate5, (id = 2131362507));
                                                                                                            if (textView15 == null) {
                                                                                                                id = 2131362507;
                                                                                                            } else {
                                                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate5, (id = 2131362508));
                                                                                                                if (constraintLayout4 == null) {
                                                                                                                    id = 2131362508;
                                                                                                                } else {
                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate5, (id = 2131362509));
                                                                                                                    if (textView16 == null) {
                                                                                                                        id = 2131362509;
                                                                                                                    } else {
                                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(inflate5, (id = 2131362510));
                                                                                                                        if (textView17 == null) {
                                                                                                                            id = 2131362510;
                                                                                                                        } else if (((RelativeLayout) ViewBindings.findChildViewById(inflate5, (id = 2131362511))) == null) {
                                                                                                                            id = 2131362511;
                                                                                                                        } else {
                                                                                                                            // Kept without a cast, so the binding receives this
                                                                                                                            // child as a plain View whatever its actual class.
                                                                                                                            View childView = ViewBindings.findChildViewById(inflate5, (id = 2131362513));
                                                                                                                            if (childView == null) {
                                                                                                                                id = 2131362513;
                                                                                                                            } else {
                                                                                                                                RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(inflate5, (id = 2131362514));
                                                                                                                                if (recyclerView5 == null) {
                                                                                                                                    id = 2131362514;
                                                                                                                                } else {
                                                                                                                                    // The layout must hold a BaseRatingBar, or a
                                                                                                                                    // subclass of it, at this id for the cast to
                                                                                                                                    // succeed.
                                                                                                                                    BaseRatingBar baseRatingBar = (BaseRatingBar) ViewBindings.findChildViewById(inflate5, (id = 2131362516));
                                                                                                                                    if (baseRatingBar == null) {
                                                                                                                                        id = 2131362516;
                                                                                                                                    } else {
                                                                                                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate5, (id = 2131362517));
                                                                                                                                        if (constraintLayout5 == null) {
                                                                                                                                            id = 2131362517;
                                                                                                                                        } else if (((NestedScrollView) ViewBindings.findChildViewById(inflate5, (id = 2131362557))) == null) {
                                                                                                                                            id = 2131362557;
                                                                                                                                        } else {
                                                                                                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate5, (id = 2131362575));
                                                                                                                                            if (imageView8 == null) {
                                                                                                                                                id = 2131362575;
                                                                                                                                            } else if (((RelativeLayout) ViewBindings.findChildViewById(inflate5, (id = 2131362576))) == null) {
                                                                                                                                                id = 2131362576;
                                                                                                                                            } else {
                                                                                                                                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate5, (id = 2131362618));
                                                                                                                                                if (constraintLayout6 == null) {
                                                                                                                                                    id = 2131362618;
                                                                                                                                                } else if (((ImageView) ViewBindings.findChildViewById(inflate5, (id = 2131362623))) == null) {
                                                                                                                                                    id = 2131362623;
                                                                                                                                                } else if (((ConstraintLayout) ViewBindings.findChildViewById(inflate5, (id = 2131362629))) == null) {
                                                                                                                                                    id = 2131362629;
                                                                                                                                                } else {
                                                                                                                                                    // The last lookup of kind 8; it runs only after
                                                                                                                                                    // every earlier lookup has succeeded, since each one
                                                                                                                                                    // is nested inside the success of the one before.
                                                                                                                                                    TextView textView18 = (TextView) ViewBindings.findChildViewById(inflate5, (id = 2131362701));
                                                                                                                                                    if (textView18 == null) {
                                                                                                                                                        id = 2131362701;
                                                                                                                                                    } else {
                                                                                                                                                        // The root is cast to RelativeLayout, and the 33
                                                                                                                                                        // kept children are passed in the order they were
                                                                                                                                                        // looked up, skipping the presence-only ones.
                                                                                                                                                        return new databinding.PostDetailBinding((RelativeLayout) inflate5, imageView5, appBarLayout2, editText2, textView8, constraintLayout, progressBar3, progressBar4, recyclerView4, cardView, textView9, linearLayout4, constraintLayout2, textView10, textView11, textView12, imageView6, imageView7, constraintLayout3, textView13, textView14, shapeableImageView, circleImageView, textView15, constraintLayout4, textView16, textView17, childView, recyclerView5, baseRatingBar, constraintLayout5, imageView8, constraintLayout6, textView18);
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
                // Example: if every lookup succeeds up to the CardView and that one returns null,
                // id was last set to 2131362171 and the message carries that resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(id)));
            case 9:
                int phoneVerifyCode = PhoneVerifyActivity.DEFAULT_ZERO;
                // Kind 9 makes nine lookups; PhoneVerifyBinding keeps the root and four children,
                // while one LinearLayout and four TextViews are presence checks only.
                View inflate6 = ((PhoneVerifyActivity) view).getLayoutInflater().inflate(2131558440, null, false);
                MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(inflate6, 2131361986);
                if (materialButton5 == null) {
                    id = 2131361986;
                } else {
                    CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(inflate6, (id = 2131362058));
                    if (countryCodePicker == null) {
                        id = 2131362058;
                    } else {
                        // The same id is cast to ProgressBar in kind 3; in this layout the view at
                        // that id must be a WP7ProgressBar.
                        WP7ProgressBar wP7ProgressBar = (WP7ProgressBar) ViewBindings.findChildViewById(inflate6, (id = 2131362280));
                        if (wP7ProgressBar == null) {
                            id = 2131362280;
                        } else if (((LinearLayout) ViewBindings.findChildViewById(inflate6, (id = 2131362454))) == null) {
                            id = 2131362454;
                        } else {
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate6, (id = 2131362455));
                            if (textInputEditText == null) {
                                id = 2131362455;
                            } else if (((TextView) ViewBindings.findChildViewById(inflate6, (id = 2131362456))) == null) {
                                id = 2131362456;
                            } else if (((TextView) ViewBindings.findChildViewById(inflate6, (id = 2131362730))) == null) {
                                id = 2131362730;
                            } else if (((TextView) ViewBindings.findChildViewById(inflate6, (id = 2131362731))) == null) {
                                id = 2131362731;
                            } else {
                                // Unlike the other lookups, this one assigns a separate local that
                                // is copied into id only when the view is missing, so the throw
                                // still names it.
                                int lastId = 2131362732;
                                if (((TextView) ViewBindings.findChildViewById(inflate6, (lastId = 2131362732))) != null) {
                                    // The root is cast to ConstraintLayout, and the four kept
                                    // children are passed in lookup order.
                                    return new PhoneVerifyBinding((ConstraintLayout) inflate6, materialButton5, countryCodePicker, wP7ProgressBar, textInputEditText);
                                }
                                id = lastId;
                            }
                        }
                    }
                }
                // Example: a layout lacking the TextInputEditText leaves id at 2131362455, set
                // inline when that lookup ran.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(id)));
            default:
                int setUserInfoCode = SetUserInfoActivity.DEFAULT_ZERO;
                // The cast runs before any state changes, so a wrong owner for an unknown kind
                // throws without touching the view model or the views.
                SetUserInfoActivity setUserInfoActivity = (SetUserInfoActivity) view;
                // The text is read from usernameInput on every run. It is trimmed
                // and any leading "@" is removed before the length test.
                String trimmedText = StringsKt.trim((CharSequence) setUserInfoActivity.getBinding().usernameInput.getText().toString()).toString();
                // removePrefix strips a single leading "@" only: "@@name" keeps one "@", which
                // then counts toward the length.
                String username = StringsKt.removePrefix(trimmedText, "@");
                // Both fields are reset on every run, before the length test and on both paths, so
                // even input that is too short clears whatever an earlier check left there.
                setUserInfoActivity.getViewModel().usernameChecked = false;
                setUserInfoActivity.getViewModel().lastName = "";
                // Accepts five or more characters after trimming and prefix removal. Example: "
                // @abcd " becomes "abcd", length 4, and takes the error path, while "@abcde"
                // becomes "abcde", length 5, and starts a check.
                if (username.length() > 0 && username.length() >= 5) {
                    // Visibility 4 is View.INVISIBLE, so these views keep their layout space and
                    // the row does not shift as the indicators change.
                    setUserInfoActivity.getBinding().usernameErrorText.setVisibility(4);
                    setUserInfoActivity.getBinding().usernameAvailableView.setVisibility(4);
                    setUserInfoActivity.getBinding().usernameTakenView.setVisibility(4);
                    // The error, available and taken views are hidden first, so usernameProgress
                    // is the only indicator shown on this path.
                    ViewVisibility.show(setUserInfoActivity.getBinding().usernameProgress);
                    // The view model is read once so the scope and the job share the same
                    // instance.
                    SetUserInfoViewModel viewModel2 = setUserInfoActivity.getViewModel();
                    // The job gets the cleaned name, not the raw field text. Nothing here cancels
                    // an earlier job, so repeated runs can leave several checks in flight at once.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckUsernameJob(viewModel2, username, null));
                } else {
                    // On this path no job starts. The check indicators and progress are hidden,
                    // and usernameErrorText is shown.
                    setUserInfoActivity.getBinding().usernameAvailableView.setVisibility(4);
                    setUserInfoActivity.getBinding().usernameTakenView.setVisibility(4);
                    // usernameProgress is hidden here because the other path may have left it
                    // showing from an earlier run.
                    setUserInfoActivity.getBinding().usernameProgress.setVisibility(4);
                    ViewVisibility.show(setUserInfoActivity.getBinding().usernameErrorText);
                }
                // Both paths return Unit; the outcome of the username check is not part of this
                // return value.
                return Unit.INSTANCE;
        }
    }
}
