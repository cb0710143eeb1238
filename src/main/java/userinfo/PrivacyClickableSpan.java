// The "Privacy Policy" phrase of the agreement text: a click shows the Privacy Policy.
package userinfo;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.HtmlDialog;

import com.torletor.memorial.R;

public final class PrivacyClickableSpan extends ClickableSpan {
    public final AppCompatActivity activity;

    public PrivacyClickableSpan(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        new HtmlDialog("Privacy Policy", activity.getString(R.string.privacy_policy)).show(activity.getSupportFragmentManager());
    }
}
