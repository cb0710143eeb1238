package app.auth2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity;
import com.torletor.memorial.ui.view.register.verify_code.CodeVerifyActivity;
import com.torletor.memorial.ui.view.splash.SplashActivity;

import java.lang.reflect.Method;
import java.util.Map;

import dragging.DragHelper;
import kotlincheck.Intrinsics;
import popup.PopupPresenter;
import recreator.ActivityRestarter;
import recreator.RecreateTask;
import recreator.UnregisterTask;
import strings.StringUtil;

/**
 * Runnable counterpart of the shared dispatch: kind picks the action, and target must match that
 * case's cast.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                CodeVerifyActivity codeVerifyActivity = (CodeVerifyActivity) obj;
                // One countdown tick removes 1000 ms. Only an exact 0 takes the "00:00" branch.
                // Example: 125000 becomes 124000, giving seconds 124 % 60 = 4 shown as "04" and
                // minutes 124 / 60 = 2 shown as "02", for "02:04".
                long remaining = codeVerifyActivity.remainingTimeMillis - 1000;
                codeVerifyActivity.remainingTimeMillis = remaining;
                if (remaining != 0) {
                    long seconds = remaining / 1000;
                    long sixty = 60;
                    // Padding applies only to single digits. Minutes of 100 or more are shown with
                    // three digits.
                    String secondsText = String.valueOf(seconds % sixty);
                    if (secondsText.length() == 1) {
                        secondsText = StringUtil.concat("0", seconds % sixty);
                    }
                    long minutes = (codeVerifyActivity.remainingTimeMillis / 1000) / sixty;
                    String minutesText = String.valueOf(minutes);
                    if (minutesText.length() == 1) {
                        minutesText = StringUtil.concat("0", minutes);
                    }
                    codeVerifyActivity.displayCountdown(minutesText + ":" + secondsText);
                    return;
                }
                codeVerifyActivity.displayCountdown("00:00");
                return;
            }
            case 1: {
                SplashActivity splashActivity = (SplashActivity) obj;
                Intrinsics.f("activity", splashActivity);
                // The splash screen is finished right after starting the next screen, so going
                // back does not return to it.
                splashActivity.startActivity(new Intent(splashActivity, PhoneVerifyActivity.class));
                splashActivity.overridePendingTransition(17432576, 17432577);
                splashActivity.finish();
                return;
            }
            case 2: {
                Activity activity = (Activity) obj;
                // A finishing activity is left alone. From API 28 on, recreate() is used directly.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        activity.recreate();
                        return;
                    }
                    // On API 26/27 the activity is relaunched through the reflected framework method;
                    // every failure falls back to recreate().
                    boolean legacyRelaunch = false;
                    if (sdk == 26 || sdk == 27) {
                        legacyRelaunch = true;
                    }
                    // The reflective path is used only when the reflected members it needs were
                    // found. Otherwise it goes straight to recreate().
                    if ((!legacyRelaunch || ActivityRestarter.relaunchMethod != null)
                            && (ActivityRestarter.stopMethod != null || ActivityRestarter.stopMethodLegacy != null)) {
                        try {
                            Object token = ActivityRestarter.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = ActivityRestarter.activityThreadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    // Callbacks are registered before the relaunch. Both posted
                                    // tasks run on the main handler after this method returns. The
                                    // finally block posts the unregister task whether the relaunch
                                    // succeeds or throws.
                                    ActivityRestarter.RecreateCallbacks callbacks = new ActivityRestarter.RecreateCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = ActivityRestarter.mainHandler;
                                    try {
                                        handler.post(new RecreateTask(callbacks, token));
                                        if (sdk == 26 || sdk == 27) {
                                            legacyRelaunch = true;
                                        }
                                        try {
                                            if (legacyRelaunch) {
                                                Method method = ActivityRestarter.relaunchMethod;
                                                // The argument list must match the reflected
                                                // method's parameter order exactly.
                                                Integer num = 0;
                                                Boolean bool = Boolean.FALSE;
                                                method.invoke(activityThread, token, null, null, num, bool, null, null, bool, bool);
                                            } else {
                                                activity.recreate();
                                            }
                                            return;
                                        } finally {
                                            handler.post(new UnregisterTask(application, callbacks));
                                        }
                                    } catch (Throwable unused) {
                                    }
                                }
                            }
                        } catch (Throwable unused2) {
                        }
                    }
                    // Reached when reflection is unavailable, the token or thread is null, or
                    // anything above throws.
                    activity.recreate();
                    return;
                }
                return;
            }
            // The target is a map entry whose value is the session to close.
            case 3:
                ((SnapService.Session) ((Map.Entry) obj).getValue()).close();
                return;
            case 4:
                androidx.fragment.app.h.o((androidx.fragment.app.h) obj);
                return;
            case 5:
                ((PopupPresenter) obj).dismiss(false);
                return;
            case 6: {
                LottieAnimationView lottieAnimationView = ((HomeActivity) obj).getBinding().animationView;
                lottieAnimationView.A_3.add(LottieAnimationView.c_2.PLAY_OPTION);
                lottieAnimationView.u.j();
                return;
            }
            case 7:
                ((PlaylistDetailActivity) obj).onDelayedTask();
                return;
            default: {
                SideSheetBehavior.d_2 settleRunnable = (SideSheetBehavior.d_2) obj;
                settleRunnable.b = false;
                SideSheetBehavior sideSheetBehavior = settleRunnable.this$0;
                DragHelper dragHelper = sideSheetBehavior.y;
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (sideSheetBehavior.x == 2) {
                        sideSheetBehavior.x(settleRunnable.a);
                        return;
                    }
                    return;
                } else {
                    settleRunnable.a(settleRunnable.a);
                    return;
                }
            }
        }
    }
}
