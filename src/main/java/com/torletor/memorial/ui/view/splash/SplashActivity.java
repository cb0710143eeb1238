package com.torletor.memorial.ui.view.splash;

import C6.o_2;

import P2.M;

import Q6.v_2;

import app.dispatch2.C_2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;

import b.J_2;
import b.L_2;

import app.ui.binding.HeaderBinding;

import edgetoedge.EdgeToEdgeHelper;

import app.raltefen.Q_2;
import app.raltefen.S_2;

import splash.BaseSplashActivity;
import app.binding.LoginCheckTask;
import app.binding.SplashStateCollector;
import app.binding.SplashViewModel;
import splash.ViewBindingFactory;

import app.ui.WindowInsetsHelper;

/**
 * Splash screen. It configures the window, shows the header layout, collects splash state and
 * starts the login check in SplashViewModel.
 */
@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseSplashActivity {
    public static final int initialValue = 0;
    public final S_2 viewModel$delegate;
    public final o_2 binding;

    public SplashActivity() {
        this.viewModel$delegate = new S_2<>(
            v_2.a(SplashViewModel.class), 
            () -> getViewModelStore(), 
            () -> getDefaultViewModelProviderFactory(), 
            () -> getDefaultViewModelCreationExtras()
        );
        this.binding = new o_2<>(
            new ViewBindingFactory(this, 0)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        b.o_2.a(
            this,
            new L_2(0, 0, 2, J_2.r)
        );
        // Edge-to-edge from API 29 is applied before super.onCreate, so the window is ready before
        // content is set.
        if (Build.VERSION.SDK_INT >= 29) {
            EdgeToEdgeHelper.applyToWindow(getWindow());
        }
        super.onCreate(savedInstanceState);

        setContentView(((HeaderBinding) this.binding.getValue()).root);
        int flags = 12;
        WindowInsetsHelper.applyInsets(this, ((HeaderBinding) this.binding.getValue()).root, false, flags);

        C_2.e(M.m(this), null, null, new SplashStateCollector(this, null), 3);

        SplashViewModel viewModel = (SplashViewModel) this.viewModel$delegate.getValue();
        // The state collector is launched first, then the login check is started on the view
        // model.
        C_2.e(Q_2.a(viewModel), null, null, new LoginCheckTask(viewModel, null), 3);
    }
}
