// Keeps the username field in username form: lower case, no white space.
package textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

public final class UsernameTextWatcher implements TextWatcher {
    public final EditText field;

    public UsernameTextWatcher(EditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String username = text.replaceAll("\\s", "").toLowerCase(Locale.US);
        // Replacing the text calls this watcher again, which then finds nothing to change.
        if (!username.equals(text)) {
            s.replace(0, s.length(), username);
        }
    }
}
