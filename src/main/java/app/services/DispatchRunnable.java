package app.services;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.I_2;
import androidx.fragment.app.z_2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.ui.component.PlaybackControlView;
import com.torletor.memorial.ui.view.home.HomeActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * One Runnable for several jobs. taskType picks the branch and fixes the required type of target,
 * and a mismatch throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int taskType;
    public final Object target;

    public DispatchRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public void run() {
        String token = null;
        androidx.appcompat.view.menu.h collapseToolbarView = null;
        // Any taskType outside 0–8 falls to default, which treats target as FirebaseMessaging.
        switch (this.taskType) {
            case 0:
                boolean running = SnapService.isRunning;
                ((SnapService.Subscriber) ((Map.Entry) this.target).getValue()).stop();
                return;
            case 1:
                X3.o_2 msgQueue = (X3.o_2) this.target;
                boolean hasNewToken = false;
                // Reading the mark and clearing it happen under one lock. A marked token is
                // therefore delivered once, even when several runs race.
                synchronized (msgQueue.g) {
                    boolean mark = msgQueue.g.isMarked();
                    if (mark) {
                        token = msgQueue.g.getReference();
                        msgQueue.g.set(token, false);
                        hasNewToken = true;
                    }
                }
                // Delivery happens after the lock is released, so the callback runs without
                // holding it.
                if (hasNewToken) {
                    msgQueue.a.i(msgQueue.c, token);
                }
                return;
            case 2:
                I_2.c((ArrayList) this.target, 4);
                return;
            case 3:
            for (z_2.m_2 listener : ((z_2) this.target).o) {
                listener.c();
            }
                return;
            case 4:
                b.i_2.x((b.i_2) this.target);
                return;
            case 5:
            final b2.n_2 r = (b2.n_2) this.target;
            LifecycleTask lifecycleTask = new LifecycleTask(r, 2);
            r.d.b(lifecycleTask);
            return;
        case 6:
            int i = PlaybackControlView.DEFAULT_FLAG;
            PlaybackControlView playbackControlView = (PlaybackControlView) this.target;
            // 8 is View.GONE. The view is hidden and takes no layout space.
            playbackControlView.setVisibility(8);
            return;
        case 7:
            Toolbar.f_2 f0Var = ((Toolbar) this.target).f0;
            // When f0 or its r is null, nothing is collapsed.
            if (f0Var != null) {
                collapseToolbarView = f0Var.r;
            }

            if (collapseToolbarView != null)
                collapseToolbarView.collapseActionView();
            return;
        case 8:
            boolean resumed = HomeActivity.isResumed;
            ((HomeActivity)this.target).checkLocationPermission();
            return;
        // Calls h only while f.b() is true for this instance.
        default:
            FirebaseMessaging r2 = (FirebaseMessaging) this.target;
            if (r2.f.b()) {
                r2.h();
            }
            return;
        }
    }
}
