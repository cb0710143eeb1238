/*
 * Moves a marker along a straight line in steps, one per animation frame. Each step adds to the
 * marker's current position the share of the total deltas that the animated value advanced since
 * the previous frame.
 */
package app.location.tracking

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlin.jvm.internal.Ref

class MarkerAnimationListener(
    val position: Ref.FloatRef,
    val marker: Marker,
    val latDelta: Double,
    val lngDelta: Double
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(updatedAnimation: ValueAnimator) {
        val t = updatedAnimation.animatedValue as Float
        // Frames at 0, 30, 70 and 100 give steps of 30, 40 and 30, which add up to the whole
        // delta.
        val deltaT = t - position.element
        position.element = updatedAnimation.animatedValue as Float
        val currPosition = marker.position
        // The animated value runs from 0 to 100, so each step moves by its share of the total delta
        val destination = LatLng(
            (latDelta * deltaT) * 1 / 100 + currPosition.latitude,
            (deltaT * lngDelta) * 1 / 100 + marker.position.longitude
        )
        marker.position = destination
    }
}
