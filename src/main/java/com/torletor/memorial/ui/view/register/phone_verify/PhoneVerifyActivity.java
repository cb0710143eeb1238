/*
 * Runs the phone-number step of registration. onCreate turns on edge-to-edge drawing, shows the
 * PhoneVerifyBinding and links the phone edit text to the phone input widget. It then wires the
 * validity, IME-action and next-button listeners and starts a lifecycle-scope job that observes
 * PhoneVerifyViewModel. The view model and binding are both created lazily on first access.
 */
package com.torletor.memorial.ui.view.register.phone_verify;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.click.ClickHandler;
import app.bridge.TaskRunner;
import app.net.tls.ApiCompat;
import app.ui.binding.PhoneVerifyBinding;
import app.binding3.ViewBindingFactory;
import app.ui.WindowInsetsHelper;

import android.os.Build;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import verify.PhoneEditorActionListener;
import phoneverify.PhoneVerifyActivityComponent;
import verify.PhoneVerifyStateJob;
import app.phoneverify.PhoneVerifyViewModel;

public final class PhoneVerifyActivity extends PhoneVerifyActivityComponent
{
    public static final int $stable;
    // The name the binding factory reads.
    public static final int DEFAULT_ZERO = 0;
    /**
     * Resolved on the first getViewModel call from this activity's ViewModelStore, through the
     * store, factory and extras producers in that order.
     */
    public final ViewModelLazy viewModel;
    /**
     * A Kotlin lazy in NONE mode with no locking; it is first read in onCreate by setContentView.
     */
    public final Object binding;

    static
    {
        $stable = 0;
    }

    public PhoneVerifyActivity()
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
                return PhoneVerifyActivity.this.getDefaultViewModelProviderFactory();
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
                return PhoneVerifyActivity.this.getViewModelStore();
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
                return PhoneVerifyActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PhoneVerifyViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 9));
    }

    public final PhoneVerifyBinding getBinding()
    {
        return (PhoneVerifyBinding) ((Lazy) this.binding).getValue();
    }

    public final PhoneVerifyViewModel getViewModel()
    {
        return (PhoneVerifyViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Done before super.onCreate and setContentView, so the window draws behind system bars
        // whose scrim colours are both 0 before any content exists.
        EdgeToEdge.enable(this, SystemBarStyle.light(0, 0));
        // Guarded at API level 29, the first level whose Window has a navigation-bar contrast
        // setting.
        if (Build.VERSION.SDK_INT >= 29)
        {
            ApiCompat.disableNavigationBarContrast(this.getWindow());
        }
        super.onCreate(savedInstanceState);
        setContentView(this.getBinding().rootView);
        ConstraintLayout root = this.getBinding().rootView;
        // Content drawn edge to edge sits under the system bars, so the root layout is passed to
        // WindowInsetsHelper.
        WindowInsetsHelper.applyInsets(this, root, true, 8);
        // Links phoneEditText to phoneInput, so the validity listener set next reports on the text
        // typed in that field.
        this.getBinding().phoneInput.registerCarrierNumberEditText(this.getBinding().phoneEditText);
        this.getBinding().phoneInput.setPhoneNumberValidityChangeListener(new TaskRunner(this, 7));
        // Handles the keyboard's action key on the phone field through PhoneEditorActionListener.
        this.getBinding().phoneEditText.setOnEditorActionListener(new PhoneEditorActionListener(this));
        this.getBinding().nextButton.setOnClickListener(new ClickHandler(this, 19));
        // The state job runs in lifecycleScope and is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhoneVerifyStateJob(this, null));
    }
}
