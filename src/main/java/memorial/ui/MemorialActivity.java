/*
 * Hosts a screen whose content sits in a vertical root layout under an optional playback bar,
 * wired to a bound media service. onCreate builds the dialog queue, the root layout, the playback
 * view and the service binder, so setContentView must not run before it. onStart binds the service
 * each time, and onPause unbinds only when the binder reports paused. Window focus changes are
 * forwarded to the dialog queue.
 */
package memorial.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.location.tracking.DialogQueueManager;
import app.net.tls.ApiCompat;
import app.ui.WindowInsetsHelper;

import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.service.SnapServiceToViewBounder;
import com.torletor.memorial.ui.component.PlaybackControlView;

public class MemorialActivity extends AppCompatActivity {

    /**
     * When false, setContentView places the playback bar above the content and tells the insets
     * helper to pad for it.
     */
    public final boolean hasControls;
    public DialogQueueManager fragmentHolder;
    public LinearLayout rootView;
    public SnapServiceToViewBounder serviceBinder;
    public PlaybackControlView playbackControlView;

    public MemorialActivity(boolean hasControls) {
        this.hasControls = hasControls;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge drawing is configured before super.onCreate runs.
        EdgeToEdge.enable(
            this,
            SystemBarStyle.light(
                0,
                0
            )
        );
        // Navigation bar contrast is disabled only on API 29 and higher.
        if (Build.VERSION.SDK_INT >= 29) {
            ApiCompat.disableNavigationBarContrast(getWindow());
        }
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Created after super.onCreate, so the fragment manager it wraps is the activity's own.
        fragmentHolder = new DialogQueueManager(fragmentManager);

        rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        playbackControlView = new PlaybackControlView(this);
        LifecycleCoroutineScope client = LifecycleOwnerKt.getLifecycleScope(this);
        // The binder runs its work in the activity's lifecycle scope and updates the playback
        // view.
        serviceBinder = new SnapServiceToViewBounder(client, playbackControlView);
    }

    @Override
    public void onPause() {
        // Unbinding is skipped unless the binder is paused, and a failed unbind is swallowed so
        // onPause still reaches super.
        if (serviceBinder.paused) {
            try {
                unbindService(serviceBinder.callback);
            } catch (Exception ignored) {
            }
        }
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Intent intent = new Intent(this, SnapService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(intent, serviceBinder.callback, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (fragmentHolder != null) {
            // Losing focus sets isDismissing to true, and regaining it sets it to false.
            fragmentHolder.isDismissing.set(!hasFocus);
        }
    }

    @Override
    public void setContentView(View view) {
        // The bar is added first, so it is the top child of the vertical layout.
        if (!hasControls)
            rootView.addView(playbackControlView);
        // The content takes the height the playback view leaves, so a screen fills the window.
        rootView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(rootView);

        // The root, not the caller's view, becomes the window content, and insets are applied to
        // it with an 8 argument.
        WindowInsetsHelper.applyInsets(this, rootView,
                !hasControls, 8);
    }
}
