package app.auth2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import app.core.ActivityDelegate;
import app.graphics.InsetValues;
import app.insets.InsetsListener;
import app.insets.ViewAnimator;
import app.insets.ViewSupport;
import app.insets.WindowInsetsWrapper;
import app.network.Route;
import app.tasks.CompletionListener;
import app.tasks.FailureListener;
import app.tasks.SuccessListener;
import app.util.ViewUtilsCompat;
import app.util.CrashlyticsFileStore;
import app.util.FileUtils;
import app.util.PathItem;
import app.util.PathUtils;

import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several roles, and each method casts o to the type that its constructor stored.
 * Calling a method that does not match the constructor used throws ClassCastException.
 */
public final class ResultHandler implements
        CompletionListener,

        SuccessListener,

        FailureListener,

        InsetsListener {

    public final Object o;

    public ResultHandler(Object o) {
        this.o = o;
    }

    /**
     * Codes 3, 4 and 7 pick the container; every other code gives a latch with count 1. That latch
     * is released by the first of onComplete, onSuccess or onFailure.
     */
    public ResultHandler(int i) {
        switch (i) {
            case 3:
                o = new AtomicInteger(0);
                break;
            case 4:
                o = new ArrayList();
                break;
            case 7:
                o = new LinkedHashSet();
                break;
            default:
                o = new CountDownLatch(1);
                break;
        }
    }

    public ResultHandler(CrashlyticsFileStore fileStore) {
        // The settings file sits directly in the store's files directory and is read by
        // loadCachedSettings.
        o = new File(fileStore.filesDir, "com.crashlytics.settings.json");
    }

    @Override
    public void onComplete() {
        ((CountDownLatch) o).countDown();
    }

    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        WindowInsetsWrapper result = insets;
        int originalTop = insets.getTop();
        ActivityDelegate delegate = (ActivityDelegate) this.o;
        delegate.getClass();
        // Positions the action mode view and the status guard below the top inset,
        // which may consume the top inset passed on to the children.
        int newTop = insets.getTop();
        View actionModeView = delegate.actionModeView;
        boolean showStatusGuard;
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            boolean marginsChanged;
            if (delegate.actionModeView.isShown()) {
                // The two rects are created once and reused on every later insets pass.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = new Rect();
                    delegate.tempRect2 = new Rect();
                }
                Rect insetsRect = delegate.tempRect1;
                Rect localRect = delegate.tempRect2;
                insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                ViewGroup subDecor = delegate.subDecor;
                // From API 29 the platform call is used. Below that, the hidden method is looked
                // up once by reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean initialized = ViewUtilsCompat.initialized;
                    ViewUtilsCompat.Api29.computeFitSystemWindows(subDecor, insetsRect, localRect);
                } else {
                    if (!ViewUtilsCompat.initialized) {
                        // The flag is set before the lookup, so a missing method is not searched
                        // for again on later passes.
                        ViewUtilsCompat.initialized = true;
                        try {
                            ViewUtilsCompat.computeFitMethod = View.class
                                    .getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!ViewUtilsCompat.computeFitMethod.isAccessible()) {
                                ViewUtilsCompat.computeFitMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method computeFitMethod = ViewUtilsCompat.computeFitMethod;
                    // If the method could not be found or invoked, insetsRect keeps the raw
                    // insets.
                    if (computeFitMethod != null) {
                        try {
                            computeFitMethod.invoke(subDecor, insetsRect, localRect);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup rootView = delegate.subDecor;
                WeakHashMap<View, ViewAnimator> animators = ViewSupport.animators;
                WindowInsetsWrapper rootInsets = ViewSupport.RootInsetsAccess.getRootInsets(rootView);
                int rootLeft;
                if (rootInsets == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootInsets.getLeft();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootInsets.getRight();
                }
                // The margins are only written when they differ, so an unchanged pass does not
                // request a new layout.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                Context context = delegate.context;
                // The guard is only created once the top inset is positive. It starts GONE, fills
                // the width (-1), is as tall as the top margin, and uses gravity 51 (TOP | LEFT).
                if (top > 0 && delegate.statusGuard == null) {
                    (delegate.statusGuard = new View(context)).setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    delegate.subDecor.addView(delegate.statusGuard, -1, params);
                } else {
                    View existingGuard = delegate.statusGuard;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        // Layout params are only reset when the height or the side margins have
                        // changed.
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegate.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View guardView = delegate.statusGuard;
                showStatusGuard = guardView != null;
                // The color is only chosen while the guard is not yet visible. Flag 0x2000 is the
                // light status bar flag of the window's system UI visibility.
                if (showStatusGuard && guardView.getVisibility() != 0) {
                    View statusGuard = delegate.statusGuard;
                    statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? context.getColor(2131099654) : context.getColor(2131099653));
                }
                // In non-overlay mode the guard covers the top inset, so the inset is taken away
                // from the children.
                if (!delegate.overlayActionMode && showStatusGuard) {
                    newTop = 0;
                }
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                showStatusGuard = false;
                marginsChanged = true;
            } else {
                marginsChanged = false;
                showStatusGuard = false;
            }
            if (marginsChanged) {
                delegate.actionModeView.setLayoutParams(layoutParams);
            }
        } else {
            showStatusGuard = false;
        }
        View statusGuardView = delegate.statusGuard;
        if (statusGuardView != null) {
            statusGuardView.setVisibility(showStatusGuard ? 0 : 8);
        }
        // A new wrapper is only built when the top inset changed. The builder is chosen by API
        // level, and the left, right and bottom insets are kept.
        if (originalTop != newTop) {
            int insetLeft = insets.getLeft();
            int insetRight = insets.getRight();
            int insetBottom = insets.getBottom();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsWrapper.Builder builder;
            if (sdkInt >= 30) {
                builder = new WindowInsetsWrapper.Builder30(insets);
            } else if (sdkInt >= 29) {
                builder = new WindowInsetsWrapper.Builder29(insets);
            } else {
                builder = new WindowInsetsWrapper.LegacyBuilder(insets);
            }
            builder.setSystemWindowInsets(InsetValues.of(insetLeft, newTop, insetRight, insetBottom));
            result = builder.build();
        }
        WeakHashMap<View, ViewAnimator> viewAnimators = ViewSupport.animators;
        WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            WindowInsets dispatchedInsets = ViewSupport.InsetsDispatch.dispatchApplyInsets(view, platformInsets);
            // If the view changed the insets while dispatching, the returned value is re-wrapped.
            // Otherwise the wrapper is returned as is.
            if (!dispatchedInsets.equals(platformInsets)) {
                result = WindowInsetsWrapper.fromWindowInsets(view, dispatchedInsets);
            }
        }
        return result;
    }

    public void addPath(Path path) {
        // Items are added from last to first. Null and hidden items are skipped.
        for (int i = ((ArrayList)o).size() - 1; i >= 0; i--) {
            PathItem pathItem = (PathItem)((ArrayList)o).get(i);
            ThreadLocal cache = PathUtils.cache;
            if (pathItem == null || pathItem.hidden) continue;
            // Positions are passed as fractions of 100 and angles as fractions of a turn. For
            // example, xPos 50 becomes 0.5 and an angle of 90 becomes 0.25.
            PathUtils.addPath(path, pathItem.xPos.getValue()/100.0F, pathItem.yPos.getValue()/100.0F, pathItem.angle.getValue()/360.0F);
        }
    }

    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) this.o).countDown();
    }

    /**
     * Synchronized so that removals from the set do not overlap with each other.
     */
    public synchronized void removeRoute(Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        ((LinkedHashSet)o).remove(route);
    }

    public void launchIntent(Intent webAuthIntent) {
        // A null intent is ignored and nothing is launched.
        if (webAuthIntent != null) {
            ((CodeVerifyActivity)o)
                    .activityLauncher.launch(webAuthIntent);
        }
    }

    /**
     * Returns null when the file is missing or cannot be read or parsed. Failures are logged and
     * never thrown.
     */
    public JSONObject loadCachedSettings() {
        JSONObject obj = null;
        // Level 3 is DEBUG and level 2 is VERBOSE. Each message is only written when its level is
        // enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fis = null;
        try {
            final File cachedSettingsFile = (File)o;
            if (cachedSettingsFile.exists()) {
                fis = new FileInputStream(cachedSettingsFile);
                final String value = FileUtils.readStream(fis);
                obj = new JSONObject(value);
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception ex) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", ex);
        } finally {
            // Runs on every path, including when no stream was opened.
            FileUtils.closeOrLog(fis, "Error while closing settings cache file.");
        }
        return obj;
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch)o).countDown();
    }
}
