/*
 * Runs location tracking as a foreground service and keeps its notification in step with whether
 * tracking is active or paused. onCreate first registers the service on the LocationTracker. It
 * then creates the low-importance channel, shows the tracking notification and requests updates.
 * The Stop and Resume actions from the notification arrive through onStartCommand and switch
 * between the two notification layouts. Points go out through the SignalRClient, and stopping also
 * asks the server to drop the last point. The companion flags mirror the lifecycle so other
 * screens can read them without holding a service reference.
 */
package com.torletor.memorial.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import app.location.tracking.LocationTracker
import app.notification.PendingIntentFactory
import app.services.LocationServiceBase
import app.services.SignalRClient
import app.util.CoroutineUtils.Companion.logDebug

import com.torletor.memorial.R
import com.torletor.memorial.data.remote.dto.signalr.RemovePointFromMap
import com.torletor.memorial.ui.view.home.HomeActivity

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LocationService : LocationServiceBase() {

	lateinit var notificationManager: NotificationManager

	@Inject
	lateinit var locationHelper: LocationTracker

	@Inject
	lateinit var signalRClient: SignalRClient

	/**
	 * Builds one of two notifications: the tracking layout when foreground is true, with custom
	 * views and a Stop button, or the paused layout, with a Resume action. It then promotes the
	 * service to foreground with it. Repeated calls reuse NOTIFICATION_ID, so they replace the
	 * shown notification instead of adding another.
	 */
	fun showNotification(foreground: Boolean) {
		val builder: NotificationCompat.Builder
		if (foreground) {
			// The channel id must match the one created in onCreate, or on Android O and later the
			// notification has no channel to post to.
			builder = NotificationCompat.Builder(this, "memorial_service_notification")
				.setOnlyAlertOnce(true)
				.setOngoing(true)
				.setAutoCancel(false)
				.setSmallIcon(R.drawable.notification_icon_small)
				.setStyle(NotificationCompat.DecoratedCustomViewStyle())
				.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)

			val collapseContentView = RemoteViews(packageName, R.layout.noti_collapse)
			val expandedContentView = RemoteViews(packageName, R.layout.noti_expanded).apply {
				// This action string is the one onStartCommand matches to pause tracking.
				setOnClickPendingIntent(R.id.btnStop, PendingIntentFactory.create(this@LocationService, ACTION_STOP_SERVICE))
			}

			builder.setCustomContentView(collapseContentView)
			builder.setCustomBigContentView(expandedContentView)

		} else {
			builder = NotificationCompat.Builder(this, "memorial_service_notification")
				.setContentTitle("Memorial Location Service")
				.setContentText("Waiting to resume...")

			val resumeIntent = PendingIntentFactory.create(this, ACTION_RESUME_SERVICE)
			builder.addAction(NotificationCompat.Action.Builder(R.drawable.ic_resume, "Resume", resumeIntent).build())
				.setOnlyAlertOnce(true)
				.setOngoing(true)
				.setAutoCancel(false)
				.setSmallIcon(R.drawable.notification_icon_small)
				.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
				.setStyle(NotificationCompat.DecoratedCustomViewStyle())
		}

		// From Android Q the service declares the location foreground type, which matches the work
		// it does.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			startForeground(NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
		} else {
			startForeground(NOTIFICATION_ID, builder.build())
		}

		notificationManager.notify(NOTIFICATION_ID, builder.build())
	}

	fun sendLocationUpdate(location: Location) {
		logDebug("HOME::send location update to socket")
		// Only latitude and longitude are sent; accuracy, time and the other Location fields are
		// dropped.
		signalRClient.sendPoint(location.latitude, location.longitude)
	}

	override fun onCreate() {
		super.onCreate()
		logDebug("LS -> onCreate")
		// Gives the tracker a back-reference to this service; the stop branch in onStartCommand
		// reads it back to reach signalRClient.
		locationHelper.locationService = this
		isRunning = true
		isTracking = true
		notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			logDebug("LS -> create channel")
			val channel = NotificationChannel(
				"memorial_service_notification",
				"Memorial Location Service",
				NotificationManager.IMPORTANCE_LOW
			)
			// Sound, vibration and badge are off, so the ongoing notification stays quiet while it
			// is rebuilt on every stop and resume.
			channel.setSound(null, null)
			channel.enableVibration(false)
			channel.setShowBadge(false)
			notificationManager.createNotificationChannel(channel)
		}
		logDebug("LS -> create notification")
		// The service goes foreground here, before updates are requested, so it is promoted from
		// the start.
		showNotification(true)
		locationHelper.requestLocationUpdates()
	}

	override fun onDestroy() {
		// Clears both flags so that isInBackground and isInitialized read false once the service
		// is gone.
		isTracking = false
		isRunning = false
		locationHelper.removeLocationUpdates()
		logDebug("LS -> onDestroy")
		super.onDestroy()
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		// A null intent, as delivered when the system recreates a sticky service, matches neither
		// branch and leaves the current state as it is.
		when (intent?.action) {
			ACTION_STOP_SERVICE -> {
				logDebug("LS -> stop the service from notification.")
				isTracking = false
				// While HomeActivity is resumed the updates stay registered; only isTracking turns
				// false.
				if (!HomeActivity.isResumed) {
					logDebug("LS -> app is not in homeScreen, remove location callback")
					locationHelper.removeLocationUpdates()
				}
				// Tell the server to drop the last reported point from the map
				val helper = locationHelper
				val lastLocation = helper.lastLocation
				// Nothing is sent to the server when the tracker has no last fix or no service
				// reference.
				if (lastLocation != null) {
					val service = helper.locationService
					if (service != null) {
						val latitude = lastLocation.latitude
						val longitude = lastLocation.longitude
						Log.d("SignalRClient", "sendRemovePointFromMap: $latitude,$longitude", null)
						service.signalRClient.send("removeLocationFromMap", RemovePointFromMap(latitude, longitude))
					}
				}
				logDebug("LS -> create resume notification.")
				// Swaps the ongoing notification for the paused one that offers Resume.
				showNotification(false)
			}
			ACTION_RESUME_SERVICE -> {
				logDebug("LS -> resume the service from notification.")
				isTracking = true
				logDebug("LS -> set location callback.")
				locationHelper.requestLocationUpdates()
				// Sends the last known fix at once, so the server gets a point before the next
				// update arrives.
				locationHelper.lastLocation?.let { sendLocationUpdate(it) }
				logDebug("LS -> create listening notification.")
				showNotification(true)
			}
		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY
	}

	/**
	 * Swiping the app away ends tracking and stops the service; stopSelf then leads to onDestroy,
	 * which clears the same flags and updates again.
	 */
	override fun onTaskRemoved(rootIntent: Intent?) {
		isTracking = false
		isRunning = false
		locationHelper.removeLocationUpdates()
		logDebug("LS -> onTaskRemoved")
		stopSelf()
	}

	override fun onBind(intent: Intent?): IBinder? = null

	companion object {
		/**
		 * Shared by startForeground and notify, so every call replaces the single notification.
		 */
		private const val NOTIFICATION_ID = 1477
		private const val ACTION_STOP_SERVICE = "stop_memorial_service"
		private const val ACTION_RESUME_SERVICE = "resume_memorial_service"

		// Location updates are being sent (cleared while paused from the notification)
		var isTracking = false

		/**
		 * True from onCreate until onDestroy or onTaskRemoved, including while tracking is paused.
		 */
		var isRunning = false

		/** The names Home reads: tracking in the background, and the service being up. */
		val isInBackground get() = isTracking
		val isInitialized get() = isRunning
	}
}
