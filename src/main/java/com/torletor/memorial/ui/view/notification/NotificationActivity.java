/*
 * Shows a notification list: a RecyclerView with NotificationAdapter, an endless-scroll listener,
 * pull-to-refresh and a back button, all driven by a NotificationViewModel kept in this activity's
 * ViewModelStore. onCreate sets up the views first, then launches NotificationsCollector and
 * UnreadCountCollector in the lifecycle scope, and finally requests refresh(false) from the view
 * model. The adapter field is assigned in onCreate before either collector is launched.
 */
package com.torletor.memorial.ui.view.notification;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.auth2.DispatchCallback;
import actions.RefreshListener;
import app.binding2.ViewBindingFactory;
import app.binding2.InjectableActivity;
import app.adapter.NotificationAdapter;
import app.post.adapter.ActivityClickListener;
import databinding.NotificationBinding;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import app.ui.EndlessScrollListener;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelLazy;

import notifications.NotificationViewModel;
import notifications.NotificationsCollector;
import notifications.UnreadCountCollector;

public final class NotificationActivity extends InjectableActivity {

    /**
     * ViewModelLazy over this activity's store, default factory and creation extras; the view
     * model is created on the first getViewModel and reused after that.
     */
    public final ViewModelLazy viewModel;
    public final Object binding;
    /**
     * Null until onCreate assigns it, and the collectors are launched only after that assignment.
     */
    public NotificationAdapter notificationsAdapter;

    public NotificationActivity() {
        super(4);
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NotificationActivity.this.getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends Lambda implements Function0 {
            StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NotificationActivity.this.getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return NotificationActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 8));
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
        notificationsAdapter = new NotificationAdapter(this);

        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter was assigned a few lines above, so the null test always selects the new
        // NotificationAdapter.
        recyclerView.setAdapter((RecyclerView.Adapter) (notificationsAdapter != null ? notificationsAdapter : null));
        recyclerView.addOnScrollListener(new EndlessScrollListener(new DispatchCallback(this, 4)));
        getBinding().swipeRefresh.setOnRefreshListener(new RefreshListener(this, 7));
        getBinding().backButton.setOnClickListener(new ActivityClickListener(this, 15));

        // Both collectors run in the lifecycle scope and are cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnreadCountCollector(this, null));
        // lifecycleScope dispatches on Dispatchers.Main.immediate, so both collectors have started
        // collecting before this first refresh(false) is requested.
        getViewModel().refresh(false);
    }
}
