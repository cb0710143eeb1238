/*
 * Each run() casts target and pay to the types its kind expects, so a mismatched pairing fails
 * with ClassCastException. Kind 0 guards a wrapped Runnable, kind 1 drops a tracked map marker,
 * kind 2 forwards pay to target, and every other value, negatives included, clears an operation
 * from a controller.
 */
package app.ui.home

import android.os.RemoteException
import androidx.fragment.app.Q_2
import com.torletor.memorial.domain.model.MapMarkerInfo
import app.services.SignalRClient

/**
 * Runnable that performs one of several small actions on [target] and [pay], chosen by [kind].
 * */
class ActionRunnable(
  val target: Any?,
  val kind: Int,
  val pay: Any?
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val runnable = target as Runnable
        try {
          runnable.run()
        } catch (e: Exception) {
          (pay as Q3.k_2.a).`this$0`.o(e)
        }
      }
      1 -> {
        val homeActivity = (target as SignalRClient).homeActivity!!
        val markerId = pay as Int
        // Nothing happens when the activity has no map; homeActivity and callbackQueue must be
        // non-null, or !! throws.
        if (homeActivity.map != null) {
          val iq = homeActivity.callbackQueue!!
          try {
            // For markerId 7 the sought type is "upom#7". Only the first match is removed, and it
            // leaves the list before m.a.r() runs, so a failure there does not put it back.
            val type = "upom#$markerId"
            val markers = iq.trackedMarkers
            markers.firstOrNull { b -> (b.b() as MapMarkerInfo).type == type }?.let { m ->
              markers.remove(m)
              try {
                m.a.r()
              } catch (e: RemoteException) {
                // The wrapped RemoteException is caught by the outer handler below, like any other
                // failure in this branch.
                throw C6.z_2(e)
              }
            }
          } catch (e: Exception) {
            R3.d_2.a().b(e)
            e.printStackTrace()
          }
        }
      }
      2 -> (target as V3.z_2).a(pay as d4.f_2)
      else -> {
        val controller = target as Q_2
        val operation = pay as Q_2.b_2
        // The same operation is removed from both b and c of the controller.
        controller.b.remove(operation)
        controller.c.remove(operation)
      }
    }
  }
}
