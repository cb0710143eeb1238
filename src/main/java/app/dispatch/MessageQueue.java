/*
 * Submits work to a bounded dispatch queue. Two QueueSlot instances share this queue's executor,
 * but submit only ever feeds largeBuffer. Under the slot's lock, submit checks that the current
 * Buffer accepts the source and sets the buffer's mark. It then posts at most one CallbackRunnable
 * to the runner's queue, using the slot's pendingTask as a single-entry gate.
 */
package app.dispatch;

import app.background.TaskExecutor;
import app.location.tracking.CallbackRunnable;
import app.tasks.TaskRunner;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class MessageQueue {
    public final QueueSlot smallBuffer = new QueueSlot(false);
    public final QueueSlot largeBuffer = new QueueSlot(true);
    public final PendingQueue pending = new PendingQueue();
    public final TaskDispatcher dispatcher;
    public final TaskRunner executor;
    public String cacheKey;
    public final AtomicMarkableReference<String> tokenRef =
            new AtomicMarkableReference<>(null, false);

    public MessageQueue(String cacheKey, TaskExecutor taskExecutor, TaskRunner executor) {
        this.cacheKey = cacheKey;
        this.dispatcher = new TaskDispatcher(taskExecutor);
        this.executor = executor;
    }

    public final class QueueSlot {
        /**
         * Only chooses the buffer capacity passed in the constructor below; submit does not read
         * it.
         */
        public final boolean replay;
        public final AtomicReference<Runnable> pendingTask = new AtomicReference<>(null);
        public final AtomicMarkableReference<Buffer> items;

        public QueueSlot(boolean replay) {
            this.replay = replay;
            // The replay slot gets a Buffer built with 8192 and the other slot gets one built with
            // 1024.
            int size = replay ? 8192 : 1024;
            items = new AtomicMarkableReference<>(new Buffer(size), false);
        }
    }

    public final void submit(String source) {
        QueueSlot slot = largeBuffer;
        // Locking on the slot makes the accepts check and the mark update one step, so concurrent
        // submits cannot interleave between them.
        synchronized (slot) {
            Buffer current = slot.items.getReference();
            // If the current buffer refuses the source, submit returns before any task is created
            // or scheduled.
            if (!current.accepts(source)) return;
            // Keeps the same Buffer reference and only sets its mark to true.
            slot.items.set(slot.items.getReference(), true);
        }
        CallbackRunnable task = new CallbackRunnable(slot, 1);
        AtomicReference<Runnable> pendingTask = slot.pendingTask;
        // Hand the task to the runner only if no other task is pending for this slot.
        do {
            if (pendingTask.compareAndSet(null, task)) {
                executor.queue.enqueue(task);
                break;
            }
        } while (pendingTask.get() == null);
    }
}
