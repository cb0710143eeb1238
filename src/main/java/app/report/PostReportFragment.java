/*
 * Bottom-sheet fragment that shows a list of report reasons and drives PostReportViewModel. The
 * constructor only sets up lazies: the view model comes from a ViewModelLazy whose store, factory
 * and extras producers all resolve this fragment as owner, and the view binding is built on the
 * first getBinding call. onCreateView returns the binding root. onViewCreated then wires the list,
 * the buttons, state observation, the reason fetch and back handling.
 */
package app.report;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.FormBinding2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportReasonAdapter;
import app.binding3.ViewBindingFactory;
import app.click.ClickDispatcher;
import app.post.adapter.ActivityClickListener;
import app.ui.fragments.ActionCallback;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

public final class PostReportFragment extends HiltFragmentBase {
    public final Lazy bindingLazy;
    public final String identifier;
    private final ViewModelLazy viewModel;
    public ReportReasonAdapter adapter;
    public final OnBackPressedCallback backPressedCallback;

    public PostReportFragment(String messageId) {
        super();
        Intrinsics.checkNotNullParameter(messageId, "identifier");
        this.identifier = messageId;
        OwnerProvider ownerProducer = new OwnerProvider(this);
        // NONE mode takes no lock, so the first read is not guarded against concurrent callers;
        // that read runs OwnerLookup, which yields this fragment.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLookup(ownerProducer));
        final KClass clazz = Reflection.getOrCreateKotlinClass(PostReportViewModel.class);
        Function0 storeProducer = new ViewModelStoreProvider(ownerLazy);
        CreationExtrasProvider extrasProducer = new CreationExtrasProvider(ownerLazy);
        // Uses the owner's default factory when the owner implements
        // HasDefaultViewModelProviderFactory and returns a non-null one. Otherwise it falls back
        // to this fragment's own default factory, which HiltFragmentBase routes through Hilt.
        class FactoryProvider extends Lambda implements Function0 {
            public FactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory dawOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                ViewModelProvider.Factory defaultFactory;

                if (dawOwner == null || (defaultFactory = dawOwner.getDefaultViewModelProviderFactory()) == null) {
                    defaultFactory = PostReportFragment.this.getDefaultViewModelProviderFactory();
                }
                return defaultFactory;
            }
        }
        FactoryProvider factoryProducer = new FactoryProvider();
        // Nothing is created yet. The view model is built on the first getViewModel call through
        // these three producers, then reused from the fragment's ViewModelStore.
        viewModel = new ViewModelLazy(clazz, storeProducer, factoryProducer, extrasProducer);

        ViewBindingFactory viewBindingFactory = new ViewBindingFactory(this, 3);
        bindingLazy = LazyKt.lazy(viewBindingFactory);

        // Enabled from the start; the view model decides whether back closes the sheet or only
        // clears the selected reason and shows the list again.
        backPressedCallback =
            new OnBackPressedCallback(true) {
                @Override
                public final void handleOnBackPressed() {
                    PostReportFragment this$0 = PostReportFragment.this;
                    if (this$0.getViewModel().clearSelectedReason()) {
                        this$0.dismiss();
                    }
                }
            };
    }

    public final FormBinding2 getBinding() {
        return (FormBinding2) bindingLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The first getBinding call here creates the binding, so the returned view is the same
        // root later reached through getBinding.
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ActionCallback callback = new ActionCallback(this, 1);
        // A new adapter is built on each view creation, holding an ActionCallback bound to this
        // fragment.
        adapter = new ReportReasonAdapter(callback);
        RecyclerView reasonList = getBinding().reasonList;
        requireContext();
        reasonList.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recyclerView = getBinding().reasonList;
        ReportReasonAdapter reportReasonAdapter = adapter;
        if (reportReasonAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        recyclerView.setAdapter(reportReasonAdapter);
        getBinding().primaryButton.setOnClickListener(new ActivityClickListener(this, 4));
        getBinding().secondaryButton.setOnClickListener(new ClickDispatcher(this, 3));
        // State observation runs in the fragment's lifecycle scope, while the reason fetch runs in
        // the view model's scope and so belongs to the view model rather than to the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateJob(this, null));
        PostReportViewModel postReportViewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(postReportViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchReasonsJob(postReportViewModel, null));
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and added again on the next onViewCreated.
        dispatcher.addCallback(viewLifecycleOwner, backPressedCallback);
    }

    public final PostReportViewModel getViewModel() {
        // The first call creates or fetches the view model from this fragment's store; later calls
        // return the cached instance.
        return (PostReportViewModel) viewModel.getValue();
    }
}
