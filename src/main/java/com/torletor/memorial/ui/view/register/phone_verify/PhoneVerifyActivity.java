package com.torletor.memorial.ui.view.register.phone_verify;

import C6.h;
import C6.i_2;

import P2.M;

import Q6.k_2;
import Q6.v_2;

import app.dispatch2.C_2;

import app.click.ClickHandler;
import app.bridge.TaskRunner;
import app.net.tls.ApiCompat;
import app.ui.binding.PhoneVerifyBinding;
import factory.ViewBindingFactory;
import app.ui.WindowInsetsHelper;

import android.os.Build;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.K_2;
import b.L_2;
import b.o_2;

import app.raltefen.S_2;

import verify.PhoneEditorActionListener;
import verify.PhoneVerifyActivityComponent;
import verify.PhoneVerifyStateJob;
import verify.PhoneVerifyViewModel;

/**
 * Phone-number step of registration; the view model is held in this activity's ViewModelStore.
 */
public final class PhoneVerifyActivity extends PhoneVerifyActivityComponent
{
    public static final int $stable;
    public final S_2 viewModel;
    public final Object binding;

    static
    {
        $stable = 0;
    }

    public PhoneVerifyActivity()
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
                return PhoneVerifyActivity.this.getDefaultViewModelProviderFactory();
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
                return PhoneVerifyActivity.this.getViewModelStore();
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
                return PhoneVerifyActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        this.viewModel = new S_2<>(v_2.a(PhoneVerifyViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
        this.binding = w2.a_2.x(i_2.NONE, new ViewBindingFactory(this, 9));
    }

    public final PhoneVerifyBinding getBinding()
    {
        return (PhoneVerifyBinding) ((h) this.binding).getValue();
    }

    public final PhoneVerifyViewModel getViewModel()
    {
        return (PhoneVerifyViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        o_2.a(this, new L_2(0, 0, 1, K_2.r));
        // The contrast call is made only on API 29 and up, and it runs before super.onCreate along
        // with the window setup above.
        if (Build.VERSION.SDK_INT >= 29)
        {
            ApiCompat.disableNavigationBarContrast(this.getWindow());
        }
        super.onCreate(savedInstanceState);
        setContentView(this.getBinding().rootView);
        ConstraintLayout root = this.getBinding().rootView;
        WindowInsetsHelper.applyInsets(this, root, true, 8);
        // The phone input is linked to its edit text before the validity listener and the editor
        // listener are attached.
        this.getBinding().phoneInput.setEditText_registeredCarrierNumber(this.getBinding().phoneEditText);
        this.getBinding().phoneInput.setPhoneNumberValidityChangeListener(new TaskRunner(this, 7));
        this.getBinding().phoneEditText.setOnEditorActionListener(new PhoneEditorActionListener(this));
        this.getBinding().nextButton.setOnClickListener(new ClickHandler(this, 19));
        // State observation starts only after every listener is in place.
        C_2.e(M.m(this), null, null, new PhoneVerifyStateJob(this, null), 3);
    }
}
