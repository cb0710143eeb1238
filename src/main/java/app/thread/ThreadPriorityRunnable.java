package app.thread;

import android.os.Process;

/** Runs the wrapped task at background thread priority. */
public final class ThreadPriorityRunnable implements Runnable {

	public final Runnable task;

	public ThreadPriorityRunnable(final Runnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// Sets the calling thread's priority, which is never restored after the task finishes.
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		this.task.run();
	}
}
