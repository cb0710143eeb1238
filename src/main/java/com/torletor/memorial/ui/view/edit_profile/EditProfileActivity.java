/*
 * Edits a user profile through an EditProfileViewModel kept in this activity's ViewModelStore, a
 * lazily inflated binding, an activity-result launcher and a debouncing watcher on the username
 * field. The constructor creates all of these before the activity is created. onCreate then
 * inflates the view and starts ProfileLoadContinuation in the view model's scope. It attaches
 * listeners to the username field, the back, avatar and save views, starts ObserveStateCollector
 * in the lifecycle scope, and registers a back callback whose handler only calls finish().
 */
package com.torletor.memorial.ui.view.edit_profile;

import resulthandlers.ActivityResultHandler;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;



import android.content.Intent;
import android.os.Bundle;

import app.binding2.ViewBindingFactory;
import app.binding2.InjectableActivity;
import app.binding3.BindingFactory;
import app.post.adapter.ActivityClickListener;
import app.ui.binding.EditProfileBinding;
import app.editprofile.EditProfileViewModel;
import app.editprofile.ObserveStateCollector;
import app.editprofile.ProfileLoadContinuation;

import androidx.lifecycle.ViewModelLazy;
import app.click.ClickDispatcher;
import app.click.MixedClickListener;
import app.util.textwatch.DebouncingTextWatcher;
import textwatch.UsernameTextWatcher;


import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class EditProfileActivity extends InjectableActivity {
    public static final int DEFAULT_CODE = 0;
    public static final int staticInit = 0;
    /**
     * Resolved on the first getViewModel: StoreProducer, FactoryProducer and ExtrasProducer supply
     * this activity's store, default factory and default creation extras, so one
     * EditProfileViewModel instance is reused across configuration changes.
     */
    public final ViewModelLazy viewModel$delegate;
    public final Object binding$delegate;
    public final ActivityResultLauncher<Intent> photoPickerLauncher;
    public final DebouncingTextWatcher nameWatcher;
    public final OnBackPressedCallback backCallback;

    public EditProfileActivity() {
        super(3);
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return EditProfileActivity.this.getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends Lambda implements Function0 {
            StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return EditProfileActivity.this.getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return EditProfileActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EditProfileViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 7));
        // Registered in the constructor because registerForActivityResult must be called before
        // the activity reaches STARTED; results are delivered to ActivityResultHandler.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 7));


        this.photoPickerLauncher = registerForActivityResult;
        // Takes this activity's lifecycle and a Function0 callback built from a ViewBindingFactory
        // bound to this activity.
        this.nameWatcher = new DebouncingTextWatcher(
                getLifecycle(),
                (kotlin.jvm.functions.Function0) new ViewBindingFactory(this, 6)
        );

        // Created here but added to the back dispatcher only at the end of onCreate.
        this.backCallback = new BackPressCallback();
    }

    public final EditProfileBinding getBinding() {
        return (EditProfileBinding) ((Lazy) binding$delegate).getValue();
    }

    public final EditProfileViewModel getViewModel() {
        return (EditProfileViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // Runs in the view model's scope, so it is not cancelled by a configuration change and
        // ends only when the view model is cleared or the coroutine completes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ProfileLoadContinuation(getViewModel(), null));
        // Both watchers receive every edit of the username field.
        getBinding().usernameInput.addTextChangedListener(nameWatcher);
        getBinding().usernameInput.addTextChangedListener(new UsernameTextWatcher(getBinding().usernameInput));
        getBinding().backButton.setOnClickListener(new ActivityClickListener(this, 11));
        getBinding().avatarImage.setOnClickListener(new ClickDispatcher(this, 11));
        getBinding().saveButton.setOnClickListener(new MixedClickListener(this, 12));
        // Runs in the lifecycle scope and is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateCollector(this, null));
        // Added without a LifecycleOwner, so the callback stays in the dispatcher until it is
        // removed; super(true) makes it enabled from construction.
        getOnBackPressedDispatcher().addCallback(backCallback);
    }

    private final class BackPressCallback extends OnBackPressedCallback {
        BackPressCallback() {
            super(true);
        }

        @Override
        public void handleOnBackPressed() {

            finish();
        }
    }
}
