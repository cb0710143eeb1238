/*
 * Click handler for the playlist detail screen whose behaviour is chosen by the index given at
 * construction. Index 0 starts a snap session through the activity's SnapService. If that service
 * is active for a different identifier, the listener asks for confirmation in an OptionsDialog
 * instead. Every other index opens the audio picker for MP3 files. It does so only when the view
 * model is not busy and the media permission is granted, and otherwise requests the permission for
 * the running API level.
 */
package app.playlist.detail;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding3.BindingFactory;
import app.dialog.BaseDialog;
import app.dialog.OptionsDialog;
import app.ui.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.service.SnapService;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;

public final class PlaylistClickListener implements View.OnClickListener {
    public final PlaylistDetailActivity activity;
    public final int index;

    public PlaylistClickListener(final PlaylistDetailActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final PlaylistDetailActivity activity = this.activity;
        switch (this.index) {
            default: {
                // While an upload or insert is in progress, picking is refused and a toast is
                // shown instead.
                if (!activity.getViewModel().isBusy) {
                    // A result of 0 is PackageManager.PERMISSION_GRANTED; the picker is limited to
                    // the "audio/mpeg" MIME type.
                    if (activity.checkSelfPermission("android.permission.READ_MEDIA_AUDIO") == 0) {
                        activity.audioPickerLauncher.launch(new String[]{"audio/mpeg"});
                    }
                    else if (Build.VERSION.SDK_INT >= 33) {
                        activity.requestPermissions(new String[] { "android.permission.READ_MEDIA_AUDIO" }, 1544);
                    }
                    else {
                        activity.requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 1544);
                    }
                    return;
                }
                ViewUtilsKt.showToast(activity, 2131952074);
                return;
            }
            case 0: {
                // Clicks are ignored while the screen is still loading.
                if (activity.loadState != PlaylistDetailActivity.LoadState.Loading) {
                    final SnapService snapService = activity.snapService;
                    if (snapService == null) {
                        // This helper always throws, so the following "throw null" is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("snapService");
                        throw null;
                    }
                    if (snapService.isActive) {
                        final String userId = activity.getViewModel().userId;
                        Intrinsics.checkNotNullParameter(userId, "identifier");
                        // An active session for this same user is simply restarted. A session for
                        // another identifier needs confirmation first.
                        if (Intrinsics.areEqual(snapService.activeIdentifier, userId)) {
                            activity.startSnap();
                        }
                        else {
                            final BaseDialog optionsDialog = new OptionsDialog(new BindingFactory(activity, 9));
                            final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                            optionsDialog.show(supportFragmentManager);
                        }
                    }
                    else {
                        activity.startSnap();
                    }
                }
            }
        }
    }
}
