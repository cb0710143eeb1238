/*
 * Collects the user's profile details during registration. onCreate sets up edge-to-edge drawing
 * and the UserInfoFormLayoutBinding and attaches a debouncing watcher and a UsernameTextWatcher to
 * the username field. It turns two phrases of the agreement text into clickable spans and wires
 * the submit, back and agree-checkbox listeners. Last, it starts a job that observes
 * SetUserInfoViewModel state. An activity-result launcher, registered at construction, is held for
 * starting other screens and getting their results.
 */
package com.torletor.memorial.ui.view.register.set_user_info;

import app.net.tls.ApiCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.ui.binding.UserInfoFormLayoutBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.auth2.CallbackDispatcher;
import app.click.ClickHandler;
import app.binding2.ViewBindingFactory2;
import app.post.adapter.ActivityClickListener;
import app.ui.chip.CheckedChangeDispatcher;
import app.util.textwatch.DebouncingTextWatcher;
import textwatch.UsernameTextWatcher;
import app.binding3.ViewBindingFactory;
import app.ui.WindowInsetsHelper;

import setuserinfo.SetUserInfoActivityBase;
import setuserinfo.SetUserInfoViewModel;
import setuserinfo.ObserveStateJob;
import userinfo.TermsClickableSpan;
import userinfo.PrivacyClickableSpan;

public final class SetUserInfoActivity extends SetUserInfoActivityBase
{
    public static final int $stable;
    // The name the binding factory reads.
    public static final int DEFAULT_ZERO = 0;
    /**
     * Resolved on the first getViewModel call from this activity's ViewModelStore; the store,
     * factory and extras producers are not called before then.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * A Kotlin lazy in NONE mode with no locking; it is first read by setContentView in onCreate.
     */
    public final Object binding$delegate;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches STARTED; a later call throws IllegalStateException.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Built at construction with the activity's Lifecycle and a ViewBindingFactory callback, then
     * attached to usernameInput in onCreate.
     */
    public final DebouncingTextWatcher inputWatcher;

    static
    {
        $stable = 0;
    }

    public SetUserInfoActivity()
    {
        // Producers for the view-model delegate
        final class FactoryProducer extends Lambda implements Function0
        {
            public FactoryProducer()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                return SetUserInfoActivity.this.getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends Lambda implements Function0
        {
            public StoreProducer()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                return SetUserInfoActivity.this.getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0
        {
            public ExtrasProducer()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                return SetUserInfoActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SetUserInfoViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory2(this, 12));
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 9));
        this.inputWatcher = new DebouncingTextWatcher(getLifecycle(), new ViewBindingFactory(this, 10));
    }

    public final UserInfoFormLayoutBinding getBinding()
    {
        return (UserInfoFormLayoutBinding) ((Lazy) this.binding$delegate).getValue();
    }

    public final SetUserInfoViewModel getViewModel()
    {
        return (SetUserInfoViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Done before super.onCreate and setContentView, so the window is set to draw behind
        // system bars with both scrim colours 0 before content exists.
        EdgeToEdge.enable(this, SystemBarStyle.light(0, 0));
        // Guarded at API level 29, the first level whose Window has a navigation-bar contrast
        // setting.
        if (Build.VERSION.SDK_INT >= 29)
        {
            ApiCompat.disableNavigationBarContrast(this.getWindow());
        }
        super.onCreate(savedInstanceState);
        setContentView(this.getBinding().rootView);
        ScrollView root = this.getBinding().rootView;
        // Content drawn edge to edge sits under the system bars, so the scroll root is passed to
        // WindowInsetsHelper.
        WindowInsetsHelper.applyInsets(this, root, true, 8);
        // Two watchers sit on one field, and each text change reaches both of them in the order
        // they were added.
        this.getBinding().usernameInput.addTextChangedListener(this.inputWatcher);
        this.getBinding().usernameInput.addTextChangedListener(new UsernameTextWatcher(this.getBinding().usernameInput));
        SpannableStringBuilder spannable = new SpannableStringBuilder(this.getString(2131951661));
        // Make both phrases of the agreement text clickable
        String matchStr = "Terms of Service";
        // indexOf here is case-sensitive and searches from index 0, so the resource text must
        // contain each phrase exactly as written, with this casing.
        int index = StringsKt.indexOf(spannable, matchStr, 0, false);
        // The end is index plus the phrase length, 16 characters for the terms phrase; flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays outside the span.
        spannable.setSpan(new TermsClickableSpan(this), index, index + 16, 33);
        matchStr = "Privacy Policy";
        index = StringsKt.indexOf(spannable, matchStr, 0, false);
        // 14 is the length of the privacy phrase, so the span covers exactly those characters.
        spannable.setSpan(new PrivacyClickableSpan(this), index, index + 14, 33);
        TextView tv = this.getBinding().termsText;
        // LinkMovementMethod makes the TextView pass taps to clickable spans; without it the spans
        // would show but not react.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the spans on the text that the TextView stores.
        this.getBinding().termsText.setText(spannable, TextView.BufferType.SPANNABLE);
        this.getBinding().submitButton.setOnClickListener(new ClickHandler(this, 20));
        this.getBinding().backButton.setOnClickListener(new ActivityClickListener(this, 16));
        this.getBinding().agreeCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 1));
        // The state job runs in lifecycleScope and is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateJob(this, null));
    }
}
