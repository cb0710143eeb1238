package com.torletor.memorial.ui.view.register.set_user_info;

import app.net.tls.ApiCompat;

import C6.h;

import P2.M;

import Q6.k_2;
import Q6.v_2;

import app.ui.binding.UserInfoFormLayoutBinding;

import Y6.m_2;

import app.dispatch2.C_2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.ScrollView;
import android.widget.TextView;

import b.K_2;
import b.L_2;
import b.o_2;

import app.raltefen.S_2;

import app.auth2.CallbackDispatcher;
import app.click.ClickHandler;
import callback.BindingInflater;
import app.post.adapter.ActivityClickListener;
import app.ui.chip.CheckedChangeDispatcher;
import app.util.textwatch.DebouncingTextWatcher;
import textwatch.UsernameTextWatcher;
import factory.ViewBindingFactory;
import app.ui.WindowInsetsHelper;

import userinfo.SetUserInfoActivityComponent;
import setuserinfo.SetUserInfoViewModel;
import setuserinfo.ObserveStateJob;
import userinfo.TermsClickableSpan;
import userinfo.PrivacyClickableSpan;

/**
 * Registration form for the user's details: a username, a terms text with two clickable phrases
 * and an agreement checkbox.
 */
public final class SetUserInfoActivity extends SetUserInfoActivityComponent
{
    public static final int $stable;
    public final S_2 viewModel;
    public final Object binding;
    public final d.c_2<Intent> resultLauncher;
    public final DebouncingTextWatcher inputWatcher;

    static
    {
        $stable = 0;
    }

    public SetUserInfoActivity()
    {
        // Producers for the view-model delegate
        final class FactoryProducer extends k_2 implements P6.a_2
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
        final class StoreProducer extends k_2 implements P6.a_2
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
        final class ExtrasProducer extends k_2 implements P6.a_2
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
        this.viewModel = new S_2<>(v_2.a(SetUserInfoViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
        this.binding = w2.a_2.x(C6.i_2.NONE, new BindingInflater(this, 12));
        // Registered while the activity is being constructed, because AndroidX allows result
        // launchers to be registered only before the activity reaches STARTED.
        this.resultLauncher = registerForActivityResult(new e.f_2(), new CallbackDispatcher(this, 9));
        // Bound to this activity's lifecycle.
        this.inputWatcher = new DebouncingTextWatcher(getLifecycle(), new ViewBindingFactory(this, 10));
    }

    public final UserInfoFormLayoutBinding getBinding()
    {
        return (UserInfoFormLayoutBinding) ((h) this.binding).getValue();
    }

    public final SetUserInfoViewModel getViewModel()
    {
        return (SetUserInfoViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        o_2.a(this, new L_2(0, 0, 1, K_2.r));
        if (Build.VERSION.SDK_INT >= 29)
        {
            ApiCompat.disableNavigationBarContrast(this.getWindow());
        }
        super.onCreate(savedInstanceState);
        setContentView(this.getBinding().rootView);
        ScrollView root = this.getBinding().rootView;
        WindowInsetsHelper.applyInsets(this, root, true, 8);
        // Two watchers listen to the same field. This one is added first, so it is notified first
        // on each change.
        this.getBinding().usernameInput.addTextChangedListener(this.inputWatcher);
        this.getBinding().usernameInput.addTextChangedListener(new UsernameTextWatcher(this.getBinding().usernameInput));
        SpannableStringBuilder spannable = new SpannableStringBuilder(this.getString(2131951661));
        // Make both phrases of the agreement text clickable
        String matchStr = "Terms of Service";
        // The span ends below add the phrase lengths: "Terms of Service" is 16 characters and
        // "Privacy Policy" is 14. Both the phrases and these numbers must still match the string
        // resource if its text is changed.
        int index = m_2.K(spannable, matchStr, 0, false, 6);
        // The flag value 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is
        // not added to the span.
        spannable.setSpan(new TermsClickableSpan(this), index, index + 16, 33);
        matchStr = "Privacy Policy";
        index = m_2.K(spannable, matchStr, 0, false, 6);
        spannable.setSpan(new PrivacyClickableSpan(this), index, index + 14, 33);
        TextView tv = this.getBinding().termsText;
        // One shared instance is created on first use and reused after that.
        if (R.a_2.a == null)
        {
            R.a_2.a = new R.a_2();
        }
        tv.setMovementMethod(R.a_2.a);
        // SPANNABLE keeps the two click spans attached to the text that is set here.
        this.getBinding().termsText.setText(spannable, TextView.BufferType.SPANNABLE);
        this.getBinding().submitButton.setOnClickListener(new ClickHandler(this, 20));
        this.getBinding().backButton.setOnClickListener(new ActivityClickListener(this, 16));
        this.getBinding().agreeCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 1));
        C_2.e(M.m(this), null, null, new ObserveStateJob(this, null), 3);
    }
}
