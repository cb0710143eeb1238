package com.torletor.memorial.ui.view.register.verify_code;

import C6.h;
import C6.i_2;

import P2.M;

import Q6.j_2;
import Q6.v_2;

import app.dispatch2.C_2;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.K_2;
import b.L_2;

import app.auth2.AuthViewModel;
import codeverify.BaseCodeVerifyActivity;
import app.auth2.CallbackDispatcher;
import app.auth2.ClickHandler;
import app.auth2.CodeVerifyStateCollector;
import app.auth2.DeferredAction;
import app.auth2.DispatchCallback;
import app.auth2.ResultHandler;
import app.auth2.ViewBindingSupplier;

import compat.ReceiverCompat;

import databinding.VerifyCodeBinding;

import edgetoedge.EdgeToEdgeHelper;

import app.raltefen.S_2;

import app.services.SmsBroadcastReceiver;

import app.ui.WindowInsetsHelper;

/**
 * Verification-code screen. It runs a countdown on the main looper and listens for the
 * SMS_RETRIEVED broadcast only between onStart and onStop.
 */
public final class CodeVerifyActivity extends BaseCodeVerifyActivity {
    public static final int DEFAULT_VALUE = 0;
    public SmsBroadcastReceiver smsBroadcastReceiver;
    public boolean timerExpired;
    public final S_2 viewModel$delegate;
    public final Object binding$delegate;
    public final Handler mainHandler;
    public final long initialTimeMillis;
    public final d.c_2<Intent> activityLauncher;

    public long remainingTimeMillis;
    public final DeferredAction countdownRunnable;

    public CodeVerifyActivity() {
        this.viewModel$delegate = new S_2<>(
            v_2.a(AuthViewModel.class), 
            () -> getViewModelStore(), 
            () -> getDefaultViewModelProviderFactory(), 
            () -> getDefaultViewModelCreationExtras()
        );
        this.binding$delegate = w2.a_2.x(i_2.NONE, new ViewBindingSupplier(this, 0));
        this.mainHandler = new Handler(Looper.getMainLooper());
        // The full countdown is 240000 ms (4 minutes). displayCountdown resets remainingTimeMillis
        // to this value when it reaches zero, so the next run starts full again.
        this.initialTimeMillis = 240000L;

        // registerForActivityResult has to be called while the activity is being constructed.
        // AndroidX rejects registration once the activity has reached STARTED.
        this.activityLauncher = registerForActivityResult(
            new e.f_2(), 
            new DispatchCallback(this, 0)
        );
        // The countdown starts from the same full 240000 ms as initialTimeMillis.
        this.remainingTimeMillis = 240000L;
        this.countdownRunnable = new DeferredAction(this, 0);
    }

    public final VerifyCodeBinding getBinding() {
        return (VerifyCodeBinding) ((h) this.binding$delegate).getValue();
    }

    public final AuthViewModel getViewModel() {
        return (AuthViewModel) this.viewModel$delegate.getValue();
    }

    // Schedules the next tick while time is left; once it runs out, marks the timer as expired and resets it.
    public final void displayCountdown(String time) {
        getBinding().timerText.setText(time);
        if (this.remainingTimeMillis > 0L) {
            this.mainHandler.postDelayed(this.countdownRunnable, 1000L);
        } else {
            this.timerExpired = true;
            this.remainingTimeMillis = this.initialTimeMillis;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        K_2 darkModeDetector = K_2.r;
        b.o_2.a(this, new L_2(0, 0, 1, darkModeDetector));
        // Edge-to-edge window handling is only applied from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            EdgeToEdgeHelper.applyToWindow(getWindow());
        }
        // The window setup above runs before super.onCreate and setContentView, so it is in place
        // before any content is attached.
        super.onCreate(savedInstanceState);

        setContentView(getBinding().root);
        ConstraintLayout root = getBinding().root;
        j_2.e("getRoot(...)", root);
        WindowInsetsHelper.applyInsets(this, root, true, 8);
        getBinding().loadingView.b();

        getBinding().actionButton.setOnClickListener(new ClickHandler(this, 0));

        C_2.e(M.m(this), null, null, new CodeVerifyStateCollector(this, null), 3);

        getBinding().otpView.setOtpCompletionListener(new CallbackDispatcher(this, 0));

        // Play Services client setup for reading the verification SMS.
        n2.a_2.d_2.c_2 options = n2.a_2.d_2.o;
        n2.c_2.a_2 clientSettings = n2.c_2.a_2.c;
        n2.a_2 api = i2.a_2.k;
        n2.c_2<n2.a_2.d_2.c_2> client = new C2.b_2(this, this, api, options, clientSettings);

        o2.o_2.a_2 builder = new o2.o_2.a_2<>();
        builder.b = true;
        builder.d = 0;
        builder.a = new C2.i_2();
        builder.c = new m2.d_2[]{C2.c_2.a};
        // Field d is written twice. Only the last value, 1568, reaches builder.a().
        builder.d = 1568;

        client.c(1, builder.a());

        // The first tick runs as soon as the main looper reaches it. After that, displayCountdown
        // spaces ticks 1000 ms apart until no time remains.
        this.mainHandler.post(this.countdownRunnable);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each onStart creates and registers a fresh receiver. The matching onStop unregisters
        // exactly that instance.
        SmsBroadcastReceiver receiver = new SmsBroadcastReceiver();
        receiver.listener = new ResultHandler(this);
        this.smsBroadcastReceiver = receiver;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            // From API 34 a receiver registered at runtime needs an explicit export flag, so 2 is
            // passed there. Between O and 34 the flag value is 0.
            int receiverFlags = sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? 2 : 0;
            ReceiverCompat.registerReceiver(
                this,
                receiver,
                new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                receiverFlags
            );
        } else {
            // Below API 26 the plain platform registerReceiver is used, without flags.
            registerReceiver(receiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        SmsBroadcastReceiver receiver = this.smsBroadcastReceiver;
        // onStart always sets this field, so it is non-null after a normal start. Otherwise j_2.k
        // is called and the method throws instead of returning.
        if (receiver == null) {
            j_2.k("smsBroadcastReceiver");
            throw null;
        }
        unregisterReceiver(receiver);
    }
}
