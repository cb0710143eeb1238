package app.location.tracking;

import android.os.Handler;

import androidx.appcompat.widget.Toolbar;

import app.crash.KeysStore;
import app.crash.UserMetadata;
import app.dialog.BaseDialog;
import app.display.DialogShowRunnable;
import app.result.Outcome;
import app.result.ResultListener;
import app.result.TaskCompletion;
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
     * Selects the branch in run(). Any value other than 0 to 2 treats target as a Toolbar.
     */
    public final int type;
    public final Object target;

    public CallbackRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Does nothing while task.result is null. A non-null value goes to the success listeners. A
     * null value is reported as a failure with result.exception, even if that exception is null.
     */
    private final void notifyListeners() {
        TaskCompletion task = (TaskCompletion) this.target;
        Outcome result = task.result;
        if (result != null) {
            Object value = result.value;
            if (value != null) {
                synchronized (task) {
                    // Iterates over a copy of the listeners, so a listener that adds or removes
                    // listeners during the callback does not break the loop. Listeners run while
                    // holding the task's lock.
                    for (Iterator iterator = new ArrayList<>(task.successListeners).iterator(); iterator.hasNext();) {
                        ResultListener listener = (ResultListener) iterator.next();
                        listener.onResult(value);
                    }
                }
            } else {
                task.notifyFailure(result.exception);
            }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            // Runs on the manager's executor. A dialog is polled only when none is showing or
            // being dismissed; otherwise the check repeats after 2000 ms.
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
                        // Removing index 0 shows dialogs in the order they were queued.
                        BaseDialog dialog = (BaseDialog) (dialogs.isEmpty() ? null : dialogs.remove(0));
                        if (dialog != null) {
                            CoroutineUtils.logDebug("DDH::checkForShowUp - queue length after poll: " + dialogs.size());
                            // isShowing is set before the 1000 ms delayed show, so a check during
                            // the delay does not poll a second dialog.
                            manager.isShowing.set(true);
                            handler.postDelayed(new DialogShowRunnable(dialog, 1, manager), 1000L);
                        }
                    } else {
                        CoroutineUtils.logDebug("DDH::checkForShowUp - a dialog is showing, delay and check again.");
                        handler.postDelayed(manager::showNextDialog, 2000L);
                    }
                    return;
                }
            case 1:
                {
                    // Writes the pending keys once, if they were marked as changed.
                    UserMetadata.KeysSerializer serializer = (UserMetadata.KeysSerializer) this.target;
                    AtomicReference<Runnable> queued = serializer.queuedSerializer;
                    Map<String, String> map = null;
                    // The queued slot is cleared before reading, so a change made during this
                    // write schedules a new write instead of being lost.
                    queued.set(null);
                    // Keys are read and the changed mark cleared under the serializer's lock. The
                    // disk write then happens outside it.
                    synchronized (serializer) {
                        if (serializer.keys.isMarked()) {
                            map = serializer.keys.getReference().getKeys();
                            AtomicMarkableReference<KeysStore> keys = serializer.keys;
                            keys.set(keys.getReference(), false);
                        }
                    }
                    if (map != null) {
                        UserMetadata owner = serializer.owner;
                        owner.metadataStore.writeKeyData(owner.sessionId, map, serializer.isInternal);
                    }
                    return;
                }
            case 2:
                notifyListeners();
                return;
            default:
                ((Toolbar) this.target).showOverflowMenu();
                return;
        }
    }
}
