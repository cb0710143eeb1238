/*
 * Base for the app's bottom sheets. It builds the dialog as a themed BottomSheetDialog without a
 * title and offers a show variant that tags the fragment with the current time. On dismissal it
 * removes a child fragment registered under this sheet's own tag.
 */
package app.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for the app's bottom sheet dialog fragments.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    public final void showWithTimestamp(FragmentManager fragmentManager) {
        // Using the current millisecond time as the tag gives each show its own tag, although two
        // shows within the same millisecond would share one.
        show(fragmentManager, String.valueOf(System.currentTimeMillis()));
    }

    // Removes the child fragment registered under this sheet's tag before dismissing.
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Fragment fragmentWithTag = getChildFragmentManager().findFragmentByTag(getTag());
        if (fragmentWithTag != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragmentWithTag);
            // commit schedules the removal instead of running it at once, so the child may still
            // be present while super.onDismiss runs.
            transaction.commit();
        }
        super.onDismiss(dialog);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new BottomSheetDialog(requireContext(), 2132017444);
        // The title feature has to be turned off before the dialog's content is set, which is why
        // it happens at creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
