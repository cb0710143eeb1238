// The "Terms of Service" phrase of the agreement text: a click shows the Terms of Service.
package userinfo;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.HtmlDialog;

import com.torletor.memorial.R;

public final class TermsClickableSpan extends ClickableSpan {
    public final AppCompatActivity activity;

    public TermsClickableSpan(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        new HtmlDialog("Terms of Service", activity.getString(R.string.terms_of_service)).show(activity.getSupportFragmentManager());
    }
}
