/*
 * Runs one of several delayed actions on a target object, chosen by the kind given at
 * construction. Kinds 0, 1, 3, 6 and 7 each cast the target to their own type, and any other kind
 * does nothing. Kind 0 ticks a verification countdown, kind 1 leaves the splash screen for phone
 * verification, kind 3 closes a session held as a map entry's value, kind 6 starts the home screen
 * animation and kind 7 hands off to the playlist screen.
 */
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

import kotlin.jvm.internal.Intrinsics;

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
                // Each run takes one second off. From 65000 ms it drops to 64000, which is 64 s,
                // so the seconds are 64 % 60 = 4, shown as "04", and the minutes are 1, shown as
                // "01", giving "01:04".
                long remaining = codeVerifyActivity.remainingTimeMillis - 1000;
                codeVerifyActivity.remainingTimeMillis = remaining;
                // Only a result of exactly zero shows "00:00" in place of the formatted text.
                if (remaining != 0) {
                    long seconds = remaining / 1000;
                    long sixty = 60;
                    String secondsText = String.valueOf(seconds % sixty);
                    if (secondsText.length() == 1) {
                        secondsText = "0" + seconds % sixty;
                    }
                    long minutes = (codeVerifyActivity.remainingTimeMillis / 1000) / sixty;
                    String minutesText = String.valueOf(minutes);
                    if (minutesText.length() == 1) {
                        minutesText = "0" + minutes;
                    }
                    codeVerifyActivity.displayCountdown(minutesText + ":" + secondsText);
                    return;
                }
                codeVerifyActivity.displayCountdown("00:00");
                return;
            }
            case 1: {
                SplashActivity splashActivity = (SplashActivity) obj;
                Intrinsics.checkNotNullParameter(splashActivity, "activity");
                splashActivity.startActivity(new Intent(splashActivity, PhoneVerifyActivity.class));
                splashActivity.overridePendingTransition(17432576, 17432577);
                // The splash screen is finished after the next screen is started, so Back does not
                // return to it.
                splashActivity.finish();
                return;
            }
            case 3:
                ((SnapService.Session) ((Map.Entry) obj).getValue()).close();
                return;
            case 6: {
                LottieAnimationView lottieAnimationView = ((HomeActivity) obj).getBinding().animationView;
                lottieAnimationView.playAnimation();
                return;
            }
            case 7:
                ((PlaylistDetailActivity) obj).onDelayedTask();
                return;
        }
    }
}
