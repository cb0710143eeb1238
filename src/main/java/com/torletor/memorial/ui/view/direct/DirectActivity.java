/*
 * Shows a screen whose window may extend past the screen edges, with a lazily built view binding
 * and listeners on a close button, an action button and a pager. In onCreate the window flags are
 * set before super.onCreate, and the binding is inflated only when setContentView first asks for
 * it.
 */
package com.torletor.memorial.ui.view.direct;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import android.os.Bundle;
import android.view.WindowManager;

import app.auth2.ClickHandler;
import app.binding2.ViewBindingFactory2;
import app.ui.binding.DirectLayoutBinding;

import direct.DirectActivityBase;
import directkit.PageChangeListener;
import directkit.ViewClickListener;

import kotlin.LazyKt;

public final class DirectActivity extends DirectActivityBase {
    // read by app.auth2.ClickHandler (kind 10) before it casts its target
    public static final int DEFAULT_CODE = 0;


    /**
     * Built with LazyThreadSafetyMode.NONE, so it is created once on the first getValue without
     * locking and is meant to be read only from the UI thread.
     */
    public final Object binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory2(this, 7));

    public final DirectLayoutBinding getBinding() {
        return (DirectLayoutBinding) ((Lazy) binding).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Lets the window extend beyond the screen edges
        getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        getBinding().closeButton.setOnClickListener(new ViewClickListener());
        getBinding().actionButton.setOnClickListener(new ClickHandler(this, 10));
        getBinding().pager.addOnScrollListener(new PageChangeListener(this));
    }
}
