/*
 * Decides where the app opens. It shows the splash layout, launches SplashStateCollector on the
 * activity's lifecycle scope and LoginCheckTask on the SplashViewModel's scope, and loggedIn or
 * loggedOut then start Home or phone verification and finish the splash. Because the splash
 * finishes, back from the next screen does not return here.
 */
package com.torletor.memorial.ui.view.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.net.tls.ApiCompat;
import app.ui.binding.HeaderBinding;

import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import splash.BaseSplashActivity;
import app.binding.LoginCheckTask;
import app.binding.SplashStateCollector;
import app.binding.SplashViewModel;
import app.binding.ViewBindingFactory;

import app.ui.WindowInsetsHelper;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseSplashActivity {
    public static final int initialValue = 0;
    // The name app.binding.ViewBindingFactory reads.
    public static final int initMarker = 0;
    public final ViewModelLazy viewModel$delegate;
    /**
     * Uses LazyKt.lazy's default synchronized mode; the HeaderBinding is created on the first
     * getValue call in onCreate.
     */
    public final Lazy binding;

    public SplashActivity() {
        this.viewModel$delegate = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(SplashViewModel.class), 
            () -> getViewModelStore(), 
            () -> getDefaultViewModelProviderFactory(), 
            () -> getDefaultViewModelCreationExtras()
        );
        this.binding = LazyKt.lazy(
            new ViewBindingFactory(this, 0)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The dark bar style and, on API 29+, the disabled navigation bar contrast are both set
        // before super.onCreate.
        EdgeToEdge.enable(
            this,
            SystemBarStyle.dark(0)
        );
        if (Build.VERSION.SDK_INT >= 29) {
            ApiCompat.disableNavigationBarContrast(getWindow());
        }
        super.onCreate(savedInstanceState);

        setContentView(((HeaderBinding) this.binding.getValue()).root);
        int flags = 12;
        WindowInsetsHelper.applyInsets(this, ((HeaderBinding) this.binding.getValue()).root, false, flags);

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashStateCollector(this, null));

        SplashViewModel viewModel = (SplashViewModel) this.viewModel$delegate.getValue();
        // The check runs in viewModelScope, so it outlives the activity across configuration
        // changes and is cancelled only when the view model is cleared; each onCreate launches a
        // new one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCheckTask(viewModel, null));
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel) this.viewModel$delegate.getValue();
    }

    // Logged in: the home screen, with the same fade as the logged-out path. The launcher's extras (a push's data,
    // such as deep_link, when the system opened the app for it) go on to Home, which reads them.
    public final void loggedIn() {
        // putExtras(Intent) copies every extra of the launch intent, and adds nothing if that
        // intent has no extras.
        startActivity(new Intent(this, HomeActivity.class).putExtras(getIntent()));
        overridePendingTransition(17432576, 17432577);
        finish();
    }

    // Logged out: phone login.
    public final void loggedOut() {
        // Unlike loggedIn, nothing from the launch intent is forwarded here.
        startActivity(new Intent(this, PhoneVerifyActivity.class));
        overridePendingTransition(17432576, 17432577);
        finish();
    }
}
