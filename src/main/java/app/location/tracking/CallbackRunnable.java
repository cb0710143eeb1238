/*
 * Runs one of two deferred UI steps chosen by type. With type 0 it is DialogQueueManager's queue
 * check, run on the manager's executor. When no dialog is showing or being dismissed, it takes the
 * oldest queued dialog and schedules it on the main handler; otherwise it schedules the whole
 * check to run again later. Any other type opens the overflow menu of the Toolbar held in target.
 */
package app.location.tracking;

import android.os.Handler;

import androidx.appcompat.widget.Toolbar;

import app.dialog.BaseDialog;
import app.display.DialogShowRunnable;
import app.util.CoroutineUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/** Runnable shared by several callers; {@link #type} selects the work done in {@link #run()}. */
public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value other than 0 treats target as a Toolbar.
     */
    public final int type;
    /**
     * Either a DialogQueueManager or a Toolbar; the cast in run() throws ClassCastException if it
     * does not match type.
     */
    public final Object target;

    public CallbackRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    CoroutineUtils.logDebug("DDH::checkForShowUp - thread started");
                    DialogQueueManager manager = (DialogQueueManager) this.target;
                    boolean showing = manager.isShowing.get();
                    Handler handler = manager.handler;
                    if (!showing && !manager.isDismissing.get()) {
                        CoroutineUtils.logDebug("DDH::checkForShowUp - isShowingDialog is false and not showing any dialog");
                        List dialogs = manager.dialogs;
                        CoroutineUtils.logDebug("DDH::checkForShowUp - queue length:" + dialogs.size() + " - poll a dialog if exist");
                        // Removing index 0 means dialogs come out in the order they were added; an
                        // empty list yields null and nothing is scheduled.
                        BaseDialog dialog = (BaseDialog) (dialogs.isEmpty() ? null : dialogs.remove(0));
                        if (dialog != null) {
                            CoroutineUtils.logDebug("DDH::checkForShowUp - queue length after poll: " + dialogs.size());
                            // Marked as showing before the 1000 ms delay, so a check that runs
                            // during the delay takes the retry branch instead of pulling a second
                            // dialog.
                            manager.isShowing.set(true);
                            handler.postDelayed(new DialogShowRunnable(dialog, 1, manager), 1000L);
                        }
                    } else {
                        CoroutineUtils.logDebug("DDH::checkForShowUp - a dialog is showing, delay and check again.");
                        // Repeats every 2000 ms while a dialog is up; the loop stops once
                        // showNextDialog finds the list empty.
                        handler.postDelayed(manager::showNextDialog, 2000L);
                    }
                    return;
                }
            default:
                ((Toolbar) this.target).showOverflowMenu();
                return;
        }
    }
}
