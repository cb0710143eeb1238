/*
 * Continuation frame used when the emit step of RefreshNearestEmitter suspends. It keeps the
 * emitter, the resumed value and a state word, and on resumption hands itself back to
 * clearNearestRefresh.
 */
package app.home;

import app.home.RefreshNearestObserver.RefreshNearestEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torletor.memorial.ui.view.home.HomeActivity$observeRefreshNearest$1$2", f = "HomeActivity.kt", l = {846}, m = "emit")
public final class EmitContinuation extends ContinuationImpl {
   public RefreshNearestEmitter collectorRef;
   public final RefreshNearestEmitter collector;
   public int signState;
   public Object value;

   public EmitContinuation(RefreshNearestEmitter collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
   public final Object invokeSuspend(Object value) {
      this.value = value;
      // Setting the sign bit marks the frame as being resumed, so clearNearestRefresh can tell it
      // apart from a fresh call and continue from the saved state.
      this.signState |= Integer.MIN_VALUE;
      return this.collector.clearNearestRefresh(this);
   }
}
