/*
 * Tracks one lock-free state object that moves from a registered token to a growing list of
 * resumed values, or to cancelled or completed tokens. tryResume and cancel each loop over
 * compare-and-set on the shared state field, re-reading and re-classifying the state whenever
 * another thread changed it. test and invoke adapt this machine to the ClaimCondition and
 * CancellationHandler contracts.
 */
package coroutines.state;

import common.VoidResult;

import media.MediaUtils;

import runtime.RuntimeChecks;

import app.dispatch2.CancellationHandler;
import app.dispatch2.PendingContinuation;
import app.dispatch2.SegmentWaiter;

import concurrency.UserProfileHost;

import listutil.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ResumeState<R> extends CancellationHandler implements ClaimCondition, SegmentWaiter {
    /**
     * Atomic access to the volatile state field below; every read and swap in this class goes
     * through it.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(ResumeState.class, Object.class,
            "state");
    private volatile Object state;

    /**
     * tryResume treats an instance of this marker as final, just like COMPLETED.
     */
    public final class CancelledMarker {
    }

    @Override
    public final boolean test(Object successValue, Object cause) {

        // Reports true only when tryResume returns 0.
        int result = tryResume(successValue);
        if (result == 0)
            return true;
        return false;
    }

    @Override
    public final void onCancellation(UserProfileHost<?> host, int index) {
    }

    @Override
    public final void cancel(Throwable throwable) {
        // If the swap fails because the state moved, the outer loop re-reads it, so a state that
        // becomes COMPLETED meanwhile is left untouched.
        do {
            Object state = stateUpdater.get(this);
            if (state == ResumeStates.COMPLETED) {

                return;
            }

            // Retry the swap while nobody else has changed the state.
            do {
                if (stateUpdater.compareAndSet(this, state, ResumeStates.CANCELLED)) {
                    return;
                }
            } while (stateUpdater.get(this) == state);
        } while (true);

    }

    /**
     * Returns 1 after storing the value, 2 when cancelled, and 3 when completed or marked. Any
     * state that is not a token or a List throws.
     */
    public final int tryResume(Object obj) {

        do {
            Object current = stateUpdater.get(this);
            // Spins without backing off until the pending continuation is replaced.
            if (current instanceof PendingContinuation) {
                continue;
            }
            if (RuntimeChecks.areEqual(current, ResumeStates.COMPLETED) || (current instanceof ResumeState.CancelledMarker)) {
                return 3;
            }
            if (RuntimeChecks.areEqual(current, ResumeStates.CANCELLED)) {
                return 2;
            }
            if (RuntimeChecks.areEqual(current, ResumeStates.REGISTERED)) {

                // The first resume replaces the token with a one-element list: resuming with a
                // from REGISTERED stores [a].
                List updated = CollectionUtils.listOf(obj);
                do {
                    if (stateUpdater.compareAndSet(this, current, updated)) {
                        return 1;
                    }
                } while (stateUpdater.get(this) == current);
                continue;

            } if (!(current instanceof List)) {
                throw new IllegalStateException(("Unexpected state: " + current).toString());
            }

            // Appends by swapping in a new list: with [a] stored, resuming with b installs [a, b].
            ArrayList updated = MediaUtils.plus((Collection<?>) current, obj);
            do {
                if (stateUpdater.compareAndSet(this, current, updated)) {
                    return 1;
                }
            } while (stateUpdater.get(this) == current);

        } while (true);

    }

    @Override
    public final Object invoke(Object cause) {

        // The cause must be a Throwable or null, or the cast fails.
        cancel((Throwable) cause);
        return VoidResult.INSTANCE;
    }
}
