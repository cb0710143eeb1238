package app.location.tracking;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.work.WorkerParameters;

import app.collections.ArrayUtils;
import app.concurrent.ResolvableFuture;
import app.crash.KeysStore;
import app.crash.UserMetadata;
import app.dialog.BaseDialog;
import app.dispatch2.CoroutineLauncher;
import app.events.EventDispatcher;
import kotlin.jvm.functions.Function1;
import app.futures.FutureExecutor;
import app.services.DispatchRunnable;
import app.home.UsersPointOnMapHandler;
import app.lifecycle.LifecycleUtils;
import app.mappoints.ShowUsersPointsTask;
import kotlin.jvm.internal.Intrinsics;
import app.util.CoroutineUtils;
import app.work.Source;
import app.work.Target;

import com.torletor.memorial.data.repository.FilesRepositoryImpl;
import com.torletor.memorial.domain.model.signalr.UserPointOnMapEvent;
import com.torletor.memorial.ui.view.home.HomeActivity;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;

/** Runnable shared by several callers; {@link #type} selects the work done in {@link #run()}. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value other than 0 to 5 takes the default branch, which
     * expects a Function1 and an Exception.
     */
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Fixes type to 2 and keeps only target and extras; source is not stored.
     */
    public TaskRunnable(Source source, Target target, WorkerParameters.RuntimeExtras extras) {
        type = 2;
        this.first = target;
        this.second = extras;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    // Adds the dialog to the queue unless one with the same id is already queued.
                    DialogQueueManager manager = (DialogQueueManager) this.first;
                    BaseDialog dialog = (BaseDialog) this.second;
                    // Any exception here, including a bad cast, is printed and swallowed, so the
                    // dialog is silently not queued.
                    try {
                        List<BaseDialog> dialogs = manager.dialogs;
                        Intrinsics.checkExpressionValueIsNotNull("dialogsQueue", dialogs);
                        Object next = null;
                        // This branch runs on the manager's single-thread executor, so additions
                        // are applied one at a time.
                        Iterator iterator = ((Iterable) dialogs).iterator();
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (Intrinsics.areEqual(((BaseDialog) candidate).getDialogId(), dialog.getDialogId())) {
                                next = candidate;
                                break;
                            }
                        }
                        BaseDialog existing = (BaseDialog) next;
                        CoroutineUtils.logDebug("DDH::addToQueue - do Dialog exist in queue already: " + (existing != null));
                        // Only a new id is queued. The show step is posted to the main-looper
                        // handler so the dialog is displayed on the main thread.
                        if (existing == null) {
                            CoroutineUtils.logDebug("DDH::addToQueue - add dialog to queue");
                            manager.dialogs.add(dialog);
                            manager.handler.post(manager::showNextDialog);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            // Completes the job's future: null on success, or the thrown Exception. Only Exception
            // is caught, so an Error leaves the future unresolved.
            case 1:
                {
                    Runnable runnable = (Runnable) this.first;
                    ResolvableFuture future = ((FutureExecutor.Job) this.second).future;
                    try {
                        runnable.run();
                        future.set(null);
                    } catch (Exception e) {
                        future.setException(e);
                    }
                    return;
                }
            case 2:
                throw null;
            // When the activity's googleMap is null, the events are dropped rather than kept for
            // later. Drawing runs in the activity's lifecycle scope.
            case 3:
                {
                    HomeActivity activity = ((UsersPointOnMapHandler) this.first).activity;
                    Intrinsics.checkNotNull(activity);
                    UserPointOnMapEvent[] events = (UserPointOnMapEvent[]) this.second;
                    Intrinsics.checkNotNull(events);
                    List list = ArrayUtils.asList(events);
                    if (activity.googleMap != null) {
                        CoroutineLauncher.launch(LifecycleUtils.lifecycleScope(activity), null, null, new ShowUsersPointsTask(null, activity, list), 3);
                    }
                    return;
                }
            // Stores a new user id, sanitized with a limit of 1024.
            case 4:
                {
                    EventDispatcher dispatcher = (EventDispatcher) this.first;
                    String newUserId = (String) this.second;
                    UserMetadata metadata = dispatcher.core.userMetadata;
                    String sanitized = KeysStore.sanitize(1024, newUserId);
                    AtomicMarkableReference<String> userId = metadata.userId;
                    // Compare and set happen under the reference's lock, so two callers cannot
                    // both see a change. An unchanged id, null included, returns without a disk
                    // write.
                    synchronized (userId) {
                        String current = metadata.userId.getReference();
                        if (sanitized == null ? current == null : sanitized.equals(current)) {
                            return;
                        }
                        // The mark flags the id as changed. The disk write is submitted after the
                        // lock is released.
                        metadata.userId.set(sanitized, true);
                    }
                    metadata.workers.diskWriteWorker.submit(new DispatchRunnable(metadata, 1));
                    return;
                }
            // Hands the operation to the controller's a method.
            case 5:
                {
                    SpecialEffectsController controller = (DefaultSpecialEffectsController) this.first;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.second;
                    Intrinsics.checkNotNullParameter(operation, "$operation");
                    controller.a(operation);
                    return;
                }
            // Passes the error to the callback held in first.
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
