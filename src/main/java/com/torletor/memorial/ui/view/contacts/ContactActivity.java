/*
 * Shows the device contacts in a vertical RecyclerView. The ViewModel and the view binding are
 * both created lazily, on first use, from providers set up in the constructor. onCreate builds the
 * list, starts two lifecycle-scoped collectors for state and contacts, then either loads the
 * contacts at once or asks for READ_CONTACTS. onRequestPermissionsResult starts the same load once
 * request 1542 is granted.
 */
package com.torletor.memorial.ui.view.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;

import app.adapter.ContactAdapter;
import app.binding2.ActionDispatchFunction;
import app.binding2.InjectableActivity;
import databinding.ActivityContactBinding;
import app.click.ClickHandler;
import app.ui.contacts.ContactActivityObserveContacts;
import app.ui.contacts.ContactActivityObserveState;
import contacts.ContactViewModel;
import app.ui.contacts.ContactViewModelGetContacts;
import app.auth2.ViewBindingSupplier;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ContactActivity extends InjectableActivity {
    public final Object binding$delegate;
    public ContactAdapter mAdapter;
    public final ViewModelLazy mViewModel;
    public static final int DEFAULT_VALUE = 0;
    public static final class Launcher {
        /**
         * Starts the activity with an explicit intent that carries no extras.
         */
        public static void start(Context context){
            Intent intent = new Intent(context, ContactActivity.class);
            context.startActivity(intent);
        }
    }

    public ContactActivity() {
        super(1);

        // These providers are called only when mViewModel is first read, so the store, factory and
        // creation extras are fetched after the activity is attached, not in the constructor.
        class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
            public DefaultViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ContactActivity.this.getDefaultViewModelProviderFactory();
            }
        }

        DefaultViewModelFactoryProvider factoryProvider = new DefaultViewModelFactoryProvider();

        class ViewModelStoreProvider extends Lambda implements Function0 {
            public ViewModelStoreProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ContactActivity.this.getViewModelStore();
            }
        }

        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider();

        class CreationExtrasProvider extends Lambda implements Function0 {
            public CreationExtrasProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ContactActivity.this.getDefaultViewModelCreationExtras();
            }
        }

        // ViewModelLazy returns the ContactViewModel held in this activity's ViewModelStore, so
        // the same instance survives a configuration change and getViewModel returns it on every
        // call.
        this.mViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContactViewModel.class), storeProvider, factoryProvider, new CreationExtrasProvider());
        // LazyThreadSafetyMode.NONE skips locking, so the binding must be read from a single
        // thread.
        this.binding$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingSupplier(this, 3));

    }

    public final ActivityContactBinding getBinding() {
        return (ActivityContactBinding)((Lazy) binding$delegate).getValue();
    }

    public final ContactViewModel getViewModel() {
        return (ContactViewModel) this.mViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This first getBinding call creates the binding, and later calls return the same
        // instance.
        this.setContentView(this.getBinding().root);
        ActionDispatchFunction callback = new ActionDispatchFunction(this, 3);
        this.mAdapter = new ContactAdapter(callback);
        RecyclerView recyclerView = this.getBinding().recyclerView;
        recyclerView.getContext();
        // Without a layout manager the RecyclerView shows no items; a LinearLayoutManager lays
        // them out vertically by default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ContactAdapter adapter = this.mAdapter;
        recyclerView.setAdapter(adapter);
        this.getBinding().button.setOnClickListener(new ClickHandler(this, 13));
        // Both collectors run in the activity's lifecycle scope and are cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactActivityObserveState(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactActivityObserveContacts(this, null));
        // A status of 0 is PackageManager.PERMISSION_GRANTED; any other value, such as -1 for
        // denied, leads to the runtime request.
        int status = this.checkSelfPermission("android.permission.READ_CONTACTS");
        if(status == 0) {
            ContactViewModel viewModel = (ContactViewModel)this.mViewModel.getValue();
            // Contacts are loaded here when the permission is already held, else after it is granted.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactViewModelGetContacts(viewModel, this, null));
        } else {
            // The same 1542 is checked in onRequestPermissionsResult to recognise the answer to
            // this request.
            this.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 1542);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is cancelled, or a denial leaves the
        // list unloaded, and nothing here asks again.
        if(requestCode == 1542 && grantResults.length > 0 && grantResults[0] == 0) {
            ContactViewModel viewModel = (ContactViewModel)this.mViewModel.getValue();
            // The load runs in viewModelScope, so it keeps going if the activity is recreated and
            // stops only when the ViewModel is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactViewModelGetContacts(viewModel, this, null));
        }
    }


}
