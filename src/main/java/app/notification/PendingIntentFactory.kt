// PendingIntents for the location service notification's buttons (stop / resume tracking).
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.torletor.memorial.service.LocationService

object PendingIntentFactory {
    /** A PendingIntent that delivers [action] to LocationService.onStartCommand. */
    fun create(context: Context, action: String): PendingIntent {
        val intent = Intent(context, LocationService::class.java).setAction(action)
        return PendingIntent.getService(
            context, action.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
