/*
 * Supplies on demand either a view binding or a side effect for a screen, chosen by the kind set
 * at construction. Kinds 0, 2 and 3 inflate a layout without attaching it, look up each required
 * child by id and build a binding from the root and the children it keeps; if a child is absent
 * they throw a NullPointerException that names it. Kinds 1 and 4 start loading more users or
 * notifications. Every other kind shows a loading dialog on the playlist screen and starts
 * fetching the playlist, and these non-binding kinds return Unit.
 */
package app.auth2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.torletor.memorial.ui.view.contacts.ContactActivity;
import com.torletor.memorial.ui.view.notification.NotificationActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity;
import com.torletor.memorial.ui.view.user_list.UserListActivity;
import com.torletor.memorial.util.customView.otpView.OtpView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import databinding.ActivityCodeVerifyBinding;
import databinding.ActivityContactBinding;
import app.ui.binding.FragmentGiftPointsBinding;
import app.dialog.LoadingDialog;
import app.gift.GiftPointsFragment;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import playlistdetail.FetchPlaylistCoroutine;
import app.playlist.detail.PlaylistDetailViewModel;
import app.binding2.FetchPostRatersCoroutine;
import app.binding2.UserListViewModel;
import androidx.viewbinding.ViewBindings;

public final class ViewBindingSupplier implements Function0 {
    public final int kind;
    /**
     * Cast to the activity or fragment the kind expects, so pairing a kind with the wrong target
     * throws ClassCastException in invoke.
     */
    public final Object target;

    public ViewBindingSupplier(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * Each call builds a new result, so the binding kinds inflate a fresh view tree every time
     * invoke runs.
     */
    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                // The root is inflated with no parent and with attachToRoot false, so it is
                // attached to nothing when the binding is returned.
                View inflate = ((CodeVerifyActivity) obj).getLayoutInflater().inflate(2131558428, null, false);
                // missingId is set to each id just before that id is looked up, so when a lookup
                // fails the chain of checks ends holding the id of the first child that was not
                // found.
                int missingId = 2131362280;
                WP7ProgressBar wP7ProgressBar = (WP7ProgressBar) ViewBindings.findChildViewById(inflate, 2131362280);
                if (wP7ProgressBar != null) {
                    // For example, if the progress bar is found but the OTP view is not, missingId
                    // holds the OTP view's id when the chain ends, and the exception names that
                    // resource.
                    missingId = 2131362437;
                    OtpView otpView = (OtpView) ViewBindings.findChildViewById(inflate, 2131362437);
                    if (otpView != null) {
                        missingId = 2131362527;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362527);
                        if (materialButton != null) {
                            missingId = 2131362528;
                            // Seven of the eleven children looked up in this kind are only checked
                            // to exist and are not passed to the binding, so the layout must still
                            // contain them.
                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362528)) != null) {
                                missingId = 2131362529;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362529)) != null) {
                                    missingId = 2131362683;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362683);
                                    if (textView != null) {
                                        missingId = 2131362684;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362684)) != null) {
                                            missingId = 2131362685;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362685)) != null) {
                                                missingId = 2131362730;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362730)) != null) {
                                                    missingId = 2131362732;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362732)) != null) {
                                                        missingId = 2131362733;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362733)) != null) {
                                                            // The root is cast to ConstraintLayout, so a layout
                                                            // whose root is another view type fails with
                                                            // ClassCastException.
                                                            return new ActivityCodeVerifyBinding((ConstraintLayout) inflate, wP7ProgressBar, otpView, materialButton, textView);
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
                // getResourceName turns the id into its package:type/name form for the message,
                // and it throws Resources.NotFoundException if the id is unknown.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 1: {
                UserListViewModel viewModel = ((UserListActivity) obj).getViewModel();
                // Data is fetched only when no load is running and more items remain: isLoading
                // false with hasMore true launches the fetch, while a running load or hasMore
                // false does nothing.
                if (!viewModel.isLoading && viewModel.hasMore) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchPostRatersCoroutine(viewModel, null));
                }
                // Unit is returned whether or not a fetch started, so the caller cannot tell the
                // two cases apart.
                return Unit.INSTANCE;
            }
            case 2: {
                // Uses the same required-children pattern as kind 0, but for the gift points
                // fragment, and here all seven children found are kept in the binding with a
                // ConstraintLayout root.
                View inflate2 = ((GiftPointsFragment) obj).getLayoutInflater().inflate(2131558500, null, false);
                int missingId = 2131361997;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate2, 2131361997);
                if (materialButton2 != null) {
                    missingId = 2131362467;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate2, 2131362467);
                    if (editText != null) {
                        missingId = 2131362496;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate2, 2131362496);
                        if (shapeableImageView != null) {
                            missingId = 2131362500;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate2, 2131362500);
                            if (progressBar != null) {
                                missingId = 2131362747;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, 2131362747);
                                if (textView2 != null) {
                                    missingId = 2131362752;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, 2131362752);
                                    if (textView3 != null) {
                                        missingId = 2131362759;
                                        MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate2, 2131362759);
                                        if (materialButton3 != null) {
                                            return new FragmentGiftPointsBinding((ConstraintLayout) inflate2, materialButton2, editText, shapeableImageView, progressBar, textView2, textView3, materialButton3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
            }
            case 3: {
                // The contact screen binding keeps five of its seven required children; the app
                // bar and one image view are only checked to exist.
                View inflate3 = ((ContactActivity) obj).getLayoutInflater().inflate(2131558429, null, false);
                int missingId = 2131361950;
                if (((AppBarLayout) ViewBindings.findChildViewById(inflate3, 2131361950)) != null) {
                    missingId = 2131361965;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate3, 2131361965);
                    if (imageView != null) {
                        missingId = 2131362043;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate3, 2131362043);
                        if (recyclerView != null) {
                            missingId = 2131362208;
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate3, 2131362208);
                            if (lottieAnimationView != null) {
                                missingId = 2131362395;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate3, 2131362395);
                                if (constraintLayout2 != null) {
                                    missingId = 2131362396;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate3, 2131362396)) != null) {
                                        missingId = 2131362501;
                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate3, 2131362501);
                                        if (progressBar2 != null) {
                                            // Unlike kinds 0 and 2, this layout's root must be a
                                            // RelativeLayout for the cast to succeed.
                                            return new ActivityContactBinding((RelativeLayout) inflate3, imageView, recyclerView, lottieAnimationView, constraintLayout2, progressBar2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId)));
            }
            case 4:
                ((NotificationActivity) obj).getViewModel().loadNotifications(false);
                return Unit.INSTANCE;
            default: {
                // Every kind not handled above, including negative values, ends up here and treats
                // the target as the playlist screen.
                PlaylistDetailActivity playlistDetailActivity = (PlaylistDetailActivity) obj;
                String string = playlistDetailActivity.getString(2131952179);
                // checkNotNullExpressionValue throws if getString returned null, naming the
                // expression in the message.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                LoadingDialog loadingDialog = new LoadingDialog(string);
                // The dialog is stored in the activity's loadingDialog field before it is shown.
                playlistDetailActivity.loadingDialog = loadingDialog;
                FragmentManager supportFragmentManager = playlistDetailActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                loadingDialog.show(supportFragmentManager);
                PlaylistDetailViewModel viewModel = playlistDetailActivity.getViewModel();
                // isBusy is set before the launch, so the flag is already true by the time any of
                // the fetch coroutine's code runs.
                viewModel.isBusy = true;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchPlaylistCoroutine(viewModel, null));
                return Unit.INSTANCE;
            }
        }
    }
}
