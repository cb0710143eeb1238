// Result of the profile-photo picker started by EditProfileActivity (kind 7): shows the picked photo and uploads it.
package resulthandlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.torletor.memorial.ui.view.edit_profile.EditProfileActivity;

import java.io.File;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final EditProfileActivity activity;
    public final int kind;

    public ActivityResultHandler(EditProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picker returns the cropped photo as a file uri.
        Uri uri = data.getData();
        Glide.with(this.activity).load(uri).circleCrop().into(this.activity.getBinding().avatarImage);
        this.activity.getViewModel().uploadProfilePicture(new File(uri.getPath()));
    }
}
