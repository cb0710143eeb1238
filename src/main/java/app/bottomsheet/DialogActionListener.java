// Click listener of a bottom sheet's buttons; kind 2 is the playlist preview's close button.
package app.bottomsheet;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogActionListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final int kind;

    public DialogActionListener(DialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
