package app.dialog;

import app.location.tracking.DialogDismissCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.a_2;
import androidx.fragment.app.g_2;
import androidx.fragment.app.h;
import androidx.fragment.app.z_2;

import Q6.j_2;

/**
 * The tag names this dialog when it is shown and is also the key for the child fragment removed on
 * dismiss.
 */
public class BaseDialog extends g_2 {
    public final String tag;
    public DialogDismissCallback dismissCallback;

    /**
     * Goes through the int constructor, so the tag comes from the clock. Two instances made in the
     * same millisecond get the same tag.
     */
    public BaseDialog() {
        this(0);
    }

    // the argument is not read; the tag is taken from the current time
    public BaseDialog(int mask) {
        this(String.valueOf(System.currentTimeMillis()));
    }

    public BaseDialog(final String mTag) {
        super();
        j_2.f("mTag", mTag);
        this.tag = mTag;
    }

    /**
     * The dismiss callback runs before the child fragment is removed and before the superclass
     * handles the dismiss.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        j_2.f("dialog", dialog);
        DialogDismissCallback callback = dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        // Nothing is removed when no child fragment is registered under this dialog's tag.
        h fragmentById = getChildFragmentManager().D(tag);
        if (fragmentById != null) {
            final z_2 supportFragmentManager = getChildFragmentManager();
            supportFragmentManager.getClass();
            final a_2 fragmentTransaction = new a_2(supportFragmentManager);
            fragmentTransaction.h(fragmentById);
            fragmentTransaction.e(false, true);
        }
        super.onDismiss(dialog);
    }

    @Override
    public Dialog v(final Bundle savedInstanceState) {
        Context requireContext = requireContext();
        j_2.e("requireContext(...)", requireContext);
        final Dialog dialog = new b.n_2(requireContext, this.v);
        Window window = dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // With the decor background cleared, only the inflated layout's own background
                // shows.
                decorView.setBackground(null);
            }
        }
        this.w = false;
        if (B != null) {
            B.setCancelable(false);
        }
        // full width, height wrapping the content
        final Window window3 = dialog.getWindow();
        if (window3 != null) {
            window3.setLayout(-1, -2);
        }
        return dialog;
    }

    /**
     * Any exception from showing is printed and not rethrown, so the caller is never told the
     * dialog failed to appear.
     */
    public final void show(z_2 manager) {
        try {
            x(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
