/*
 * Runs the code-entry step of registration: it shows a progress view, wires the OTP field, the
 * action button and a state collector, and counts down from 240000 ms (4 minutes) on the main
 * thread. countdownRunnable is posted once in onCreate, and displayCountdown reposts it every 1000
 * ms while remainingTimeMillis is above zero. A fresh SMS receiver is registered in each onStart
 * and unregistered in the matching onStop, so it only listens while the screen is visible. The
 * view model, the binding and the result launcher are set up in the constructor, and the first two
 * are resolved on first use.
 */
package com.torletor.memorial.ui.view.register.verify_code;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import app.auth2.AuthViewModel;
import app.auth2.InjectableActivity;
import app.auth2.CallbackDispatcher;
import app.auth2.ClickHandler;
import app.auth2.CodeVerifyStateCollector;
import app.auth2.DeferredAction;
import app.auth2.DispatchCallback;
import app.auth2.ResultHandler;
import app.auth2.ViewBindingSupplier;

import databinding.ActivityCodeVerifyBinding;

import app.net.tls.ApiCompat;

import app.services.SmsBroadcastReceiver;

import app.ui.WindowInsetsHelper;

public final class CodeVerifyActivity extends InjectableActivity {
    public static final int DEFAULT_VALUE = 0;
    public SmsBroadcastReceiver smsBroadcastReceiver;
    /**
     * Within this class, set to true only by displayCountdown, when a call finds no time left.
     */
    public boolean timerExpired;
    public final ViewModelLazy viewModel$delegate;
    /**
     * A kotlin Lazy held as Object; getBinding casts it back, and the binding is created on its
     * first access.
     */
    public final Object binding$delegate;
    public final Handler mainHandler;
    /**
     * 240000 ms is 240 s, so a full count is 4 minutes; remainingTimeMillis starts at the same
     * 240000 and is reset to this value on expiry.
     */
    public final long initialTimeMillis;
    public final ActivityResultLauncher<Intent> activityLauncher;

    public long remainingTimeMillis;
    public final DeferredAction countdownRunnable;

    public CodeVerifyActivity() {
        this.viewModel$delegate = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(AuthViewModel.class), 
            () -> getViewModelStore(), 
            () -> getDefaultViewModelProviderFactory(), 
            () -> getDefaultViewModelCreationExtras()
        );
        // LazyThreadSafetyMode.NONE takes no lock, so getBinding must only be called from one
        // thread, here the main thread.
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingSupplier(this, 0));
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.initialTimeMillis = 240000L;

        // registerForActivityResult must run before the activity reaches STARTED, which a
        // constructor call always satisfies; results are handed to DispatchCallback.
        this.activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), 
            (androidx.activity.result.ActivityResultCallback) new DispatchCallback(this, 0)
        );
        this.remainingTimeMillis = 240000L;
        this.countdownRunnable = new DeferredAction(this, 0);
    }

    /**
     * The first call creates the binding and every later call returns that same instance, so the
     * views set up in onCreate are the ones on screen.
     */
    public final ActivityCodeVerifyBinding getBinding() {
        return (ActivityCodeVerifyBinding) ((Lazy) this.binding$delegate).getValue();
    }

    // The names CodeVerifyStateCollector reads.
    public final Handler getHandler() {
        return this.mainHandler;
    }

    public final DeferredAction getCountdownTask() {
        return this.countdownRunnable;
    }

    /**
     * ViewModelLazy fetches the AuthViewModel from this activity's ViewModelStore on the first
     * call, so the same instance survives configuration changes.
     */
    public final AuthViewModel getViewModel() {
        return (AuthViewModel) this.viewModel$delegate.getValue();
    }

    // Schedules the next tick while time is left; once it runs out, marks the timer as expired and resets it.
    public final void displayCountdown(String time) {
        getBinding().timerText.setText(time);
        // Example: with 1000 ms left the runnable is posted again for one second later; at 0
        // nothing is posted, so ticking stops with remainingTimeMillis back at 240000 until
        // countdownRunnable is posted again.
        if (this.remainingTimeMillis > 0L) {
            this.mainHandler.postDelayed(this.countdownRunnable, 1000L);
        } else {
            this.timerExpired = true;
            this.remainingTimeMillis = this.initialTimeMillis;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate so the window is configured before any
        // content is set; on API 29+ navigation bar contrast is also turned off through ApiCompat.
        EdgeToEdge.enable(this, SystemBarStyle.light(0, 0));
        if (Build.VERSION.SDK_INT >= 29) {
            ApiCompat.disableNavigationBarContrast(getWindow());
        }
        super.onCreate(savedInstanceState);

        setContentView(getBinding().root);
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        WindowInsetsHelper.applyInsets(this, root, true, 8);
        getBinding().loadingView.showProgressBar();

        getBinding().actionButton.setOnClickListener(new ClickHandler(this, 0));

        // The collector runs on lifecycleScope, so it is cancelled when the activity is destroyed,
        // and a recreated activity launches a new one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CodeVerifyStateCollector(this, null));

        getBinding().otpView.setOtpCompletionListener(new CallbackDispatcher(this, 0));

        // Play Services SMS User Consent: the SMS_RETRIEVED broadcast then carries the consent intent.
        SmsRetriever.getClient(this).startSmsUserConsent(null);

        // Runs the first tick right away; each later tick depends on displayCountdown reposting
        // with a one-second delay.
        this.mainHandler.post(this.countdownRunnable);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new receiver per onStart keeps registration paired with onStop, and the listener is
        // attached before registering so no broadcast can arrive without one.
        SmsBroadcastReceiver receiver = new SmsBroadcastReceiver();
        receiver.smsBroadcastReceiverListener = new ResultHandler(this);
        this.smsBroadcastReceiver = receiver;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            int receiverFlags = sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? 2 : 0;
            // The overload that takes flags exists from API 26. Requiring
            // SmsRetriever.SEND_PERMISSION limits delivery to broadcasters that hold that
            // permission.
            registerReceiver(
                receiver,
                new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                SmsRetriever.SEND_PERMISSION,
                null,
                receiverFlags
            );
        } else {
            registerReceiver(receiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), SmsRetriever.SEND_PERMISSION, null);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        SmsBroadcastReceiver receiver = this.smsBroadcastReceiver;
        // onStop always follows an onStart, which assigns the field, so this throw happens only if
        // that order is broken.
        if (receiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smsBroadcastReceiver");
            throw null;
        }
        unregisterReceiver(receiver);
    }
}
