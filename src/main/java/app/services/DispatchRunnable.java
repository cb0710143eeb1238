/*
 * Runnable that performs one of three deferred actions on its target, chosen by taskType: 0 stops
 * the SnapService.Subscriber held as the value of a Map.Entry, 6 hides a PlaybackControlView, and
 * 8 asks a HomeActivity to check location permission. Any other taskType does nothing.
 */
package app.services;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.FirebaseMessaging;
import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.ui.component.PlaybackControlView;
import com.torletor.memorial.ui.view.home.HomeActivity;

import java.util.ArrayList;
import java.util.Map;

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
        // The target's runtime type must match taskType; a mismatch throws ClassCastException when
        // run.
        switch (this.taskType) {
            case 0:
                boolean running = SnapService.isRunning;
                ((SnapService.Subscriber) ((Map.Entry) this.target).getValue()).stop();
                return;
        case 6:
            int i = PlaybackControlView.DEFAULT_FLAG;
            PlaybackControlView playbackControlView = (PlaybackControlView) this.target;
            // 8 is View.GONE, so the view is hidden and takes no layout space.
            playbackControlView.setVisibility(8);
            return;
        case 8:
            boolean resumed = HomeActivity.isResumed;
            ((HomeActivity)this.target).checkLocationPermission();
            return;
        }
    }
}
