/*
 * Packs three kinds of deferred work behind one Runnable, chosen by type and fed two untyped
 * arguments. Type 0 is DialogQueueManager's enqueue step on its executor, followed by a queue
 * check posted to the main thread. Type 3 turns an array of map-point events into a list and
 * launches UsersPointOnMapHandler on the home activity's lifecycle scope. Other types pass an
 * error to a callback through FilesRepositoryImpl.
 */
package app.location.tracking;


import app.dialog.BaseDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import app.home.UsersPointOnMapHandler;
import kotlin.jvm.internal.Intrinsics;
import app.util.CoroutineUtils;

import com.torletor.memorial.data.repository.FilesRepositoryImpl;
import com.torletor.memorial.domain.model.signalr.UserPointOnMapEvent;
import com.torletor.memorial.ui.view.home.HomeActivity;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;

/** Runnable shared by several callers; {@link #type} selects the work done in {@link #run()}. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value other than 0 and 3 takes the default branch, which
     * expects a Function1 and an Exception.
     */
    public final int type;
    /**
     * Receiver of the work: a DialogQueueManager, a client holding the home activity, or a
     * Function1, depending on type.
     */
    public final Object first;
    /**
     * Payload: the dialog, the event array, or the Exception to deliver.
     */
    public final Object second;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    // Adds the dialog to the queue unless one with the same id is already queued.
                    DialogQueueManager manager = (DialogQueueManager) this.first;
                    BaseDialog dialog = (BaseDialog) this.second;
                    try {
                        List<BaseDialog> dialogs = manager.dialogs;
                        Intrinsics.checkNotNullExpressionValue(dialogs, "dialogsQueue");
                        Object next = null;
                        Iterator iterator = ((Iterable) dialogs).iterator();
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            // Tags are compared with areEqual, so two null tags count as equal and
                            // the second dialog is dropped.
                            if (Intrinsics.areEqual(((BaseDialog) candidate).tag, dialog.tag)) {
                                next = candidate;
                                break;
                            }
                        }
                        BaseDialog existing = (BaseDialog) next;
                        CoroutineUtils.logDebug("DDH::addToQueue - do Dialog exist in queue already: " + (existing != null));
                        // A duplicate is dropped silently and no check is posted for it; the
                        // dialog already queued keeps its place.
                        if (existing == null) {
                            CoroutineUtils.logDebug("DDH::addToQueue - add dialog to queue");
                            manager.dialogs.add(dialog);
                            // Posted to the main handler rather than called here, so the follow-up
                            // check starts from the UI thread.
                            manager.handler.post(manager::showNextDialog);
                        }
                    } catch (Exception e) {
                        // If the scan or the add fails, the error is printed and the dialog is
                        // lost.
                        e.printStackTrace();
                    }
                    return;
                }
            case 3:
                {
                    HomeActivity activity = ((app.services.SignalRClient) this.first).homeActivity;
                    // Throws NullPointerException if the client has no activity yet; the check on
                    // the event array does the same for a null array.
                    Intrinsics.checkNotNull(activity);
                    UserPointOnMapEvent[] events = (UserPointOnMapEvent[]) this.second;
                    Intrinsics.checkNotNull(events);
                    // Fixed-size list backed by the array, so later writes to the array show
                    // through the list.
                    List list = Arrays.asList(events);
                    // Events that arrive before the map exists are discarded, not buffered.
                    if (activity.mMap != null) {
                        // The launch is tied to the activity's lifecycle scope, so the handler is
                        // cancelled when that scope ends.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UsersPointOnMapHandler(activity, list));
                    }
                    return;
                }
            default:
                {
                    Exception error = (Exception) this.second;
                    FilesRepositoryImpl.deliverError((Function1) this.first, error);
                    return;
                }
        }
    }

    public TaskRunnable(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
