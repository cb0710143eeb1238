/*
 * Runnable that passes the stored flag to update on the SnapService.Subscriber held as the entry's
 * value; a value of another type throws ClassCastException when run.
 */
package app.services;

import com.torletor.memorial.service.SnapService;

import java.util.Map;

public final class EntryRunnable implements Runnable {
    public final Map.Entry entry;
    public final boolean flag;

    public EntryRunnable(Map.Entry entry, boolean flag) {
        this.entry = entry;
        this.flag = flag;
    }

    @Override
    public void run() {
        boolean running = SnapService.isRunning;
        ((SnapService.Subscriber) this.entry.getValue()).update(this.flag);
    }
}
