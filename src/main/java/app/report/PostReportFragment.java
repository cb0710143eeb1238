package app.report;

import C6.Lazy;
import C6.LazyThreadSafetyMode;
import C6.o_2;

import P2.M;

import app.ui.binding.FormBinding2;

import Q6.Intrinsics;
import Q6.Lambda;
import Q6.Reflection;

import P6.Function0;

import app.dispatch2.C_2;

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

import b.OnBackPressedCallback;
import b.OnBackPressedDispatcher;

import app.raltefen.HasDefaultViewModelProviderFactory;
import app.raltefen.LifecycleOwner;
import app.raltefen.Q_2;
import app.raltefen.U_2;
import app.raltefen.ViewModelLazy;
import app.raltefen.ViewModelStoreOwner;

public final class PostReportFragment extends HiltFragmentBase {
    public final o_2 bindingLazy;
    public final String identifier;
    public final ViewModelLazy viewModel;
    public ReportReasonAdapter adapter;
    public final OnBackPressedCallback backPressedCallback;

    public PostReportFragment(String messageId) {
        super();
        Intrinsics.f("identifier", messageId);
        this.identifier = messageId;
        OwnerProvider ownerProducer = new OwnerProvider(this);
        // NONE mode resolves the owner without locking, so the view model must be first read from
        // a single thread.
        final Lazy ownerLazy = w2.a_2.x(LazyThreadSafetyMode.NONE, new OwnerLookup(ownerProducer));
        final Q6.d_2 clazz = Reflection.a(PostReportViewModel.class);
        Function0 storeProducer = new ViewModelStoreProvider(ownerLazy);
        CreationExtrasProvider extrasProducer = new CreationExtrasProvider(ownerLazy);
        // Prefers the owner's own default factory. It falls back to this fragment's when the owner
        // has none or returns null.
        class FactoryProvider extends Lambda implements Function0 {
            public FactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory dawOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                U_2 defaultFactory;

                if (dawOwner == null || (defaultFactory = dawOwner.getDefaultViewModelProviderFactory()) == null) {
                    defaultFactory = PostReportFragment.this.getDefaultViewModelProviderFactory();
                }
                return defaultFactory;
            }
        }
        FactoryProvider factoryProducer = new FactoryProvider();
        // Nothing is created yet. Store, factory and extras are looked up on the first getValue,
        // which needs the fragment attached.
        viewModel = new ViewModelLazy(clazz, storeProducer, factoryProducer, extrasProducer);

        ViewBindingFactory viewBindingFactory = new ViewBindingFactory(this, 3);
        bindingLazy = new o_2(viewBindingFactory);

        // Enabled from the start. Back first clears a selected reason and only navigates when
        // clearSelectedReason returns true.
        backPressedCallback =
            new OnBackPressedCallback(true) {
                @Override
                public final void b() {
                    PostReportFragment this$0 = PostReportFragment.this;
                    if (this$0.getViewModel().clearSelectedReason()) {
                        this$0.navigateBack();
                    }
                }
            };
    }

    public final FormBinding2 getBinding() {
        return (FormBinding2) bindingLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       Intrinsics.f("inflater", inflater);
        // The view comes from the binding; inflater is only checked, never used to inflate.
        LinearLayout root = getBinding().root;
        Intrinsics.e("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.f("view", view);
        super.onViewCreated(view, savedInstanceState);
        ActionCallback callback = new ActionCallback(this, 1);
        adapter = new ReportReasonAdapter(callback);
        RecyclerView reasonList = getBinding().reasonList;
        // Fails fast when the fragment has no context, before the list is set up.
        requireContext();
        reasonList.setLayoutManager(new LinearLayoutManager(1));
        RecyclerView recyclerView = getBinding().reasonList;
        ReportReasonAdapter reportReasonAdapter = adapter;
        if (reportReasonAdapter == null) {
            Intrinsics.k("mAdapter");
            throw null;
        }
        recyclerView.setAdapter(reportReasonAdapter);
        getBinding().primaryButton.setOnClickListener(new ActivityClickListener(this, 4));
        getBinding().secondaryButton.setOnClickListener(new ClickDispatcher(this, 3));
        C_2.e(M.m(this), null, null, new ObserveStateJob(this, null), 3);
        PostReportViewModel postReportViewModel = getViewModel();
        C_2.e(Q_2.a(postReportViewModel), null, null, new FetchReasonsJob(postReportViewModel, null), 3);
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.e("getViewLifecycleOwner(...)", viewLifecycleOwner);
        // Tied to the view's lifecycle owner rather than the fragment's, and registered again on
        // each onViewCreated.
        dispatcher.b(viewLifecycleOwner, backPressedCallback);
    }

    public final PostReportViewModel getViewModel() {
        return (PostReportViewModel) viewModel.getValue();
    }
}
