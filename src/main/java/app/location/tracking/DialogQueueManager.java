/*
 * Shows queued dialogs one at a time. enqueueDialog gives each dialog a dismiss callback and
 * passes it to the executor, which adds it unless the tag is already queued and then posts
 * showNextDialog to the main handler. showNextDialog sends a check back to the executor that takes
 * the next dialog, and the dismiss callback clears isShowing and checks again. The flags and the
 * synchronized list are shared by the executor thread and the main thread.
 */
package app.location.tracking;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.CoroutineUtils;

public final class DialogQueueManager {

    public final FragmentManager m_queue;
    public final ExecutorService executor;
    public final Handler handler;
    public final List<BaseDialog> dialogs;

    public final AtomicBoolean isShowing;
    public final AtomicBoolean isDismissing;

    public DialogQueueManager(FragmentManager queue) {
        this.m_queue = queue;
        // With a single worker thread, the duplicate check, the add and the take-next step never
        // overlap one another.
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        dialogs = Collections.synchronizedList(new ArrayList<>());
        isShowing = new AtomicBoolean(false);
        isDismissing = new AtomicBoolean(false);
    }



    public final void enqueueDialog(BaseDialog dialog) {
        CoroutineUtils.logDebug("DDH::addToQueue");
        CoroutineUtils.logDebug("DDH::addToQueue - setting dismissCallback");
        dialog.setDismissCallback(new DialogDismissedReference(0,this,DialogQueueManager.class,"dialogDismissed", "dialogDismissed()V", 0));
        TaskRunnable task = new TaskRunnable(this,0,dialog);
        // Throws RejectedExecutionException once destroy() has shut the executor down, so enqueue
        // only while the queue is live.
        executor.execute(task);
    }
    /** Stops the queue when its screen goes away: pending dialogs are dropped and the worker ends. */
    public final void destroy() {
        dialogs.clear();
        // Interrupts the running task and discards pending ones; removing all handler callbacks
        // also cancels any delayed show or retry.
        executor.shutdownNow();
        handler.removeCallbacksAndMessages(null);
    }

    public final void showNextDialog() {
        try {
            CoroutineUtils.logDebug("DDH::checkForShowUp - check for showing dialog");
            if (dialogs.isEmpty()) {
                CoroutineUtils.logDebug("DDH::checkForShowUp - queue is empty.");
                return;
            }
            executor.execute(new CallbackRunnable(this,0));
        } catch (Exception e) {
            // This also absorbs the RejectedExecutionException a check raises after destroy().
            e.printStackTrace();
        }
    }
}
