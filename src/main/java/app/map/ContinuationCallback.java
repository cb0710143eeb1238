/*
 * Wraps one untyped value whose runtime type decides which role an instance plays. Depending on
 * what was stored, it holds a view state flow, a regex cache for filter matching, an AppBarLayout
 * for insets handling, a Context for loading override config, a Continuation resumed by HTTP
 * callbacks, or an ObjectHandle that MapWrapper.moveCamera unwraps. Each method casts value to the
 * type it needs, so only the methods matching the stored object can run without a
 * ClassCastException.
 */
package app.map;

import core.Result;
import core.ResultKt;
import core.UnmatchedBranchException;

import intrinsics.Intrinsics;

import flags.Config;
import flags.Provider;
import flags.Unavailable;

import app.dispatch2.Continuation;
import app.http.call.Call;
import app.http.call.Callback;
import app.http.call.Response;

import state.Failed;
import state.Idle;
import state.Loading;
import state.Ready;
import state.ViewState;

import flow.AtomicStateFlow;

import search.SearchFilter;

import support.RegexMatch;

import holder.Sentinel;

import collection.KeyedMap;

import util.regex.PatternCache;

import view.OnApplyWindowInsetsListener;
import view.ViewCompat;
import view.ViewPropertyAnimatorCompat;
import view.WindowInsetsCompat;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.google.android.gms.internal.measurement.DirectBootSupport;
import com.google.android.gms.internal.measurement.OverrideLoader;
import com.google.android.gms.internal.measurement.UriRegistry;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.regex.Matcher;

public final class ContinuationCallback implements Callback, OnApplyWindowInsetsListener, Provider {
    /**
     * Holds the object for the role chosen at construction; it is null after the no-argument
     * constructor.
     */
    public Object value;

    /**
     * Picks the stored object by code: 9 gives a state flow starting at Idle, 11 gives a pattern
     * cache built with 100, and any other code gives a new RegexMatch.
     */
    public ContinuationCallback(int i) {
        switch (i) {
            case 9:
                this.value = new AtomicStateFlow(Idle.INSTANCE);
                return;
            case 11:
                this.value = new PatternCache(100);
                return;
            default:
                this.value = new RegexMatch();
                return;
        }
    }

    /**
     * Reads the current view state; this works only when value is an AtomicStateFlow, as code 9
     * sets up.
     */
    public ViewState getState() {
        return (ViewState) ((AtomicStateFlow) this.value).getValue();
    }

    @Override // view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat insets = windowInsetsCompat;
        AppBarLayout appBarLayout = (AppBarLayout) this.value;
        WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewCompat.viewPropertyAnimators;
        // Insets are kept only while the app bar fits system windows; otherwise null is stored, so
        // turning fitsSystemWindows off clears the remembered insets.
        WindowInsetsCompat newInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
        // Objects.equals handles null on either side, and insets equal to the stored ones cause no
        // relayout.
        if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets;
            // The bar draws only when a status bar foreground is set and the top inset is above
            // zero; a top inset of 24 with a foreground turns drawing on, and an inset of 0 turns
            // it off.
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned as received, even when null was stored.
        return insets;
    }

    public boolean isUnset() {
        // A cast of null succeeds, so this tests only whether value was ever set.
        return ((Sentinel) this.value) == null;
    }

    public boolean matchesFilter(CharSequence input, SearchFilter filter) {
        CharSequence cs = input;
        SearchFilter s = filter;
        String str = s.pattern;
        // An empty pattern never matches, not even empty input.
        if (str.length() == 0) {
            return false;
        }
        Matcher matcher = ((PatternCache) this.value).get(str).matcher(cs);
        // matches must cover the whole input, so pattern ab gives true for ab but false for abc,
        // even though lookingAt succeeds there.
        return matcher.lookingAt() && matcher.matches();
    }

    public void setState(ViewState viewState) {
        ViewState viewState2 = viewState;
        Intrinsics.checkNotNullParameter("newState", viewState2);
        AtomicStateFlow stateFlow;
        Object expected;
        ViewState updated;
        // Compare-and-set loop: each pass reads the current state, decides the next one, and
        // retries if another thread changed the flow in between.
        do {
            stateFlow = (AtomicStateFlow) this.value;
            expected = stateFlow.getValue();
            updated = (ViewState) expected;
            // Failed and Idle fall through to be replaced by any new state.
            if (!(updated instanceof Failed) && !Intrinsics.areEqual(updated, Idle.INSTANCE)) {
                if (!(updated instanceof Ready)) {
                    if (!(updated instanceof Loading)) {
                        // A state type other than Failed, Idle, Ready or Loading is rejected.
                        throw new UnmatchedBranchException();
                    }
                    // the current state is kept
                    continue;
                }
                // a ready state is only replaced by one of higher priority
                if (viewState2.priority <= updated.priority) {
                    // continue goes straight to the while test with updated still equal to
                    // expected, so the same state is written back and the loop ends; with a
                    // current priority of 3, a new priority of 3 or 2 keeps the current state,
                    // while 4 replaces it.
                    continue;
                }
            }
            updated = viewState2;
        } while (!stateFlow.compareAndSet(expected, updated));
    }

    @Override // flags.Provider
    public Object get() {
        Context context = (Context) this.value;
        Config config = OverrideLoader.Cache.config;
        // Double-checked locking: the cached config is read once without the lock and again inside
        // it, so only one thread loads it.
        if (config == null) {
            synchronized (OverrideLoader.Cache.class) {
                config = OverrideLoader.Cache.config;
                if (config == null) {
                    String str = Build.TYPE;
                    String str2 = Build.TAGS;
                    KeyedMap<String, Uri> uriMap = UriRegistry.uris;
                    // only eng or userdebug builds signed with dev or test keys load overrides
                    if ((!str.equals("eng") && !str.equals("userdebug")) || (!str2.contains("dev-keys") && !str2.contains("test-keys"))) {
                        config = Unavailable.INSTANCE;
                    } else {
                        // Where DirectBootSupport reports support, loading uses the
                        // device-protected storage context unless the given context already is
                        // one.
                        if (DirectBootSupport.isSupported() && !context.isDeviceProtectedStorage()) {
                            context = context.createDeviceProtectedStorageContext();
                        }
                        config = OverrideLoader.load(context);
                    }
                    // The result, Unavailable included, is cached in a static field, so the build
                    // checks and loading run once per process.
                    OverrideLoader.Cache.config = config;
                }
            }
        }
        return config;
    }

    @Override // app.http.call.Callback
    public void onFailure(Call call, Throwable th) {
        Call call2 = call;
        Throwable th2 = th;
        Intrinsics.checkNotNullParameter("call", call2);
        // The throwable is wrapped as a failed Result, so the suspended caller resumes with that
        // exception.
        Result.Failure createFailure = ResultKt.createFailure(th2);
        ((Continuation) this.value).resumeWith(createFailure);
    }

    @Override // app.http.call.Callback
    public void onResponse(Call call, Response response) {
        Call call2 = call;
        Response response2 = response;
        // The response becomes the successful result without any check of its status.
        Intrinsics.checkNotNullParameter("call", call2);
        ((Continuation) this.value).resumeWith(response2);
    }

    /**
     * Leaves value null, which isUnset reports as true.
     */
    public ContinuationCallback() {
    }

    /**
     * Stores any object, and the caller picks the role by what it passes, such as a Continuation
     * for the HTTP callbacks or an AppBarLayout for insets.
     */
    public ContinuationCallback(Object obj) {
        this.value = obj;
    }
}
