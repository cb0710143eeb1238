/*
 * Common DialogFragment base that builds a transparent, non-cancelable, full-width dialog and
 * shows it under a stored tag. On dismissal it runs an optional callback, then removes any child
 * fragment registered under that same tag. Subclasses supply the content view, and the tag fixed
 * at construction serves both show and the lookup in onDismiss.
 */
package app.dialog;

import app.location.tracking.DialogDismissedReference;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public class BaseDialog extends DialogFragment {
    /**
     * Set once. The no-argument and int constructors use the current time in milliseconds as a
     * decimal string, so two dialogs built in the same millisecond share a tag.
     */
    public final String tag;
    /**
     * May be null, in which case onDismiss runs no callback.
     */
    public DialogDismissedReference dismissCallback;

    /** DialogFragment's dismiss, allowing state loss when asked (the click handlers call it after their action). */
    public final void dismissSafely(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public BaseDialog() {
        this(0);
    }

    // the argument is not read; the tag is taken from the current time
    public BaseDialog(int mask) {
        this(String.valueOf(System.currentTimeMillis()));
    }

    public BaseDialog(final String mTag) {
        super();
        Intrinsics.checkNotNullParameter(mTag, "mTag");
        this.tag = mTag;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        DialogDismissedReference callback = dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        // Only a child whose tag equals this dialog's tag is removed. With none present, no
        // transaction is started.
        Fragment fragmentById = getChildFragmentManager().findFragmentByTag(tag);
        if (fragmentById != null) {
            final FragmentManager supportFragmentManager = getChildFragmentManager();
            supportFragmentManager.getClass();
            final FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.remove(fragmentById);
            fragmentTransaction.commit();
        }
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The dialog uses this fragment's theme, and the decor background is cleared so only the
        // content view's own background shows.
        final Dialog dialog = new androidx.activity.ComponentDialog(requireContext, getTheme());
        Window window = dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setBackground(null);
            }
        }
        // Both the fragment flag and any existing dialog are made non-cancelable, so back presses
        // and outside touches do not close it.
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setCancelable(false);
        }
        // full width, height wrapping the content
        final Window window3 = dialog.getWindow();
        if (window3 != null) {
            window3.setLayout(-1, -2);
        }
        return dialog;
    }

    public final void show(FragmentManager manager) {
        try {
            // Any exception from showing, such as IllegalStateException after state is saved, is
            // printed and dropped, so the caller cannot tell the dialog was not shown.
            show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setDismissCallback(DialogDismissedReference callback) {
        this.dismissCallback = callback;
    }
}
