// Shows a dialog polled from DialogQueueManager on the main thread, through the manager's fragment manager.
package app.display;

import app.dialog.BaseDialog;
import app.location.tracking.DialogQueueManager;

public final class DialogShowRunnable implements Runnable {
    public final BaseDialog dialog;
    public final int kind;
    public final DialogQueueManager manager;

    public DialogShowRunnable(BaseDialog dialog, int kind, DialogQueueManager manager) {
        this.dialog = dialog;
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        dialog.show(manager.m_queue);
    }
}
