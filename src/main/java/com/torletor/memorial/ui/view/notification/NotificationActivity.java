package com.torletor.memorial.ui.view.notification;

import runtime.Lazy;
import runtime.LazyMode;

import app.auth2.DispatchCallback;
import actions.RefreshListener;
import activitykit.ActivityTask;
import app.binding2.InjectableActivity;
import app.adapter.NotificationAdapter;
import app.post.adapter.ActivityClickListener;
import databinding.NotificationBinding;
import functions.Producer;
import lazyutil.LazyKt;
import scopes.OwnerScopes;
import app.ui.EndlessScrollListener;

import intrinsics.ClassReferences;
import intrinsics.FunctionBase;

import app.dispatch2.CoroutineLauncher;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lifecycle.ViewModelLazy;

import notifications.NotificationViewModel;
import notifications.NotificationsCollector;
import notifications.UnreadCountCollector;

public final class NotificationActivity extends InjectableActivity {

    /**
     * Resolved lazily from this activity's ViewModelStore, so the same instance survives
     * configuration changes.
     */
    public final ViewModelLazy viewModel;
    public final Object binding;
    public NotificationAdapter notificationsAdapter;

    public NotificationActivity() {
        super(4);
        final class FactoryProducer extends FunctionBase implements Producer {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NotificationActivity.this.getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends FunctionBase implements Producer {
            StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NotificationActivity.this.getViewModelStore();
            }
        }
        final class ExtrasProducer extends FunctionBase implements Producer {
            ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NotificationActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        this.viewModel = new ViewModelLazy<>(ClassReferences.get(NotificationViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
        // Built without locking on the first getBinding() call, so it must only be read on the
        // main thread.
        this.binding = LazyKt.lazy(LazyMode.NONE, new ActivityTask(this, 8));
    }

    public final NotificationBinding getBinding() {
        return (NotificationBinding) ((Lazy) binding).getValue();
    }

    public final NotificationViewModel getViewModel() {
        return (NotificationViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // Created before the list is wired, because setAdapter below hands this instance to the
        // RecyclerView.
        notificationsAdapter = new NotificationAdapter(this);

        RecyclerView recyclerView = getBinding().recyclerView;
        // 1 is the vertical orientation constant.
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter((RecyclerView.Adapter) (notificationsAdapter != null ? notificationsAdapter : null));
        recyclerView.j(new EndlessScrollListener(new DispatchCallback(this, 4)));
        getBinding().swipeRefresh.setOnRefreshListener(new RefreshListener(this, 7));
        getBinding().backButton.setOnClickListener(new ActivityClickListener(this, 15));

        // Both collectors run in the activity's lifecycle scope and stop when it is destroyed.
        // They are launched before the initial refresh is requested.
        CoroutineLauncher.launch(OwnerScopes.getLifecycleScope(this), null, null, new NotificationsCollector(this, null), 3);
        CoroutineLauncher.launch(OwnerScopes.getLifecycleScope(this), null, null, new UnreadCountCollector(this, null), 3);
        // Initial load. It runs on every onCreate, including after a rotation.
        getViewModel().refresh(false);
    }
}
