package com.torletor.memorial.ui.view.edit_profile;

import resulthandlers.ActivityResultHandler;

import kotlin.Lazy;
import runtime.LazyMode;

import scopes.OwnerScopes;

import intrinsics.ClassReferences;
import intrinsics.FunctionBase;

import app.dispatch2.CoroutineLauncher;

import android.content.Intent;
import android.os.Bundle;

import activitycontract.StartForResult;
import activityresult.ResultLauncher;
import activitykit.ActivityTask;
import app.binding2.InjectableActivity;
import bindingkit.BindingProducer;
import app.post.adapter.ActivityClickListener;
import app.ui.binding.EditProfileBinding;
import app.editprofile.EditProfileViewModel;
import app.editprofile.ObserveStateCollector;
import app.editprofile.ProfileLoadContinuation;
import functions.Producer;
import lazyutil.LazyKt;
import app.raltefen.LifecycleScopes;
import androidx.lifecycle.ViewModelLazy;
import app.click.ClickDispatcher;
import app.click.MixedClickListener;
import app.util.textwatch.DebouncingTextWatcher;
import textwatch.FieldTextWatcher;

import backpress.BackPressHandler;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class EditProfileActivity extends InjectableActivity {
    /**
     * Resolved on the first getViewModel() call from this activity's ViewModelStore, so the same
     * instance survives configuration changes.
     */
    public final ViewModelLazy viewModel;
    public final Object binding;
    public final ResultLauncher<Intent> photoPickerLauncher;
    public final DebouncingTextWatcher nameWatcher;
    public final BackPressHandler backCallback;

    public EditProfileActivity() {
        super(3);
        final class FactoryProducer extends FunctionBase implements Producer {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return EditProfileActivity.this.getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends FunctionBase implements Producer {
            StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return EditProfileActivity.this.getViewModelStore();
            }
        }
        final class ExtrasProducer extends FunctionBase implements Producer {
            ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return EditProfileActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        this.viewModel = new ViewModelLazy<>(ClassReferences.get(EditProfileViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
        this.binding = LazyKt.lazy(LazyMode.NONE, new BindingProducer(this, 7));
        // registerForActivityResult must run before the activity reaches STARTED. Calling it
        // during construction meets that rule on every recreation.
        ResultLauncher<Intent> registerForActivityResult = registerForActivityResult(
                new StartForResult(), new ActivityResultHandler(this, 7));

        this.photoPickerLauncher = registerForActivityResult;
        this.nameWatcher = new DebouncingTextWatcher(
                getLifecycle(),
                new ActivityTask(this, 6)
        );

        this.backCallback = new BackPressCallback();
    }

    public final EditProfileBinding getBinding() {
        return (EditProfileBinding) ((Lazy) binding).getValue();
    }

    public final EditProfileViewModel getViewModel() {
        return (EditProfileViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // Runs in the view model's scope, so a rotation does not cancel it. Because onCreate runs
        // again after a rotation, the load is also started again.
        CoroutineLauncher.launch(LifecycleScopes.getViewModelScope(getViewModel()), null, null,
                new ProfileLoadContinuation(getViewModel(), null), 3);
        // Both watchers receive every edit of the nickname field.
        getBinding().nicknameInput.addTextChangedListener(nameWatcher);
        getBinding().nicknameInput.addTextChangedListener(new FieldTextWatcher(getBinding().nicknameInput));
        getBinding().backButton.setOnClickListener(new ActivityClickListener(this, 11));
        getBinding().changePhotoButton.setOnClickListener(new ClickDispatcher(this, 11));
        getBinding().saveButton.setOnClickListener(new MixedClickListener(this, 12));
        // Collected in the activity's lifecycle scope, so collection stops when this instance is
        // destroyed and a recreated instance starts its own.
        CoroutineLauncher.launch(OwnerScopes.getLifecycleScope(this), null, null, new ObserveStateCollector(this, null), 3);
        // Back callbacks added later take precedence over earlier ones. This one is enabled from
        // construction and just finishes the activity.
        getOnBackPressedDispatcher().addCallback(backCallback);
    }

    private final class BackPressCallback extends BackPressHandler {
        BackPressCallback() {
            super(true);
        }

        @Override
        public void handleBackPressed() {
            finish();
        }
    }
}
