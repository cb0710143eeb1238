/*
 * Handles incoming push intents only for a logged-in user. When HomeActivity already exists, it
 * switches that screen to the ONLINE tab; otherwise it falls back to the base handling. New FCM
 * tokens are saved to AppSettingDatastore from a background scope that lasts until the service is
 * destroyed.
 */
package com.torletor.memorial.service

import android.content.Intent

import app.services.HomeActivityRef
import app.services.PushServiceBase
import app.util.CoroutineUtils.Companion.logDebug

import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.home.HomeTabAction

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class MyPushNotificationHandler : PushServiceBase() {

	@Inject
	lateinit var notificationHelper: HomeActivityRef

	@Inject
	lateinit var appSettingDatastore: AppSettingDatastore
	/**
	 * SupervisorJob keeps one failed token write from cancelling the scope for later launches.
	 */
	private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

	override fun handleIntent(intent: Intent) {
		// Blocks the delivering thread until the first stored login value is read. A null value
		// counts as logged out, and pushes for logged-out users are dropped.
		val isLogin = runBlocking { appSettingDatastore.isLoggedIn.first() } == true
		if (isLogin) {
			if (HomeActivity.isCreated) {
				val hAct = notificationHelper.activity!!
				// switchTab runs later on the main thread (posted to the root view), not on the thread
				// delivering the push.
				hAct.binding.root.post {
					logDebug("switched to home screen and popup to server screen")
					hAct.switchTab(HomeTabAction.ONLINE)
				}
			} else {
				super.handleIntent(intent)
			}
		}
	}

	override fun onNewToken(token: String) {

		scope.launch {
			val oldToken = appSettingDatastore.fcmToken.first()
			// Writes only when the token differs, so a repeated delivery of the same token causes
			// no store write.
			if (oldToken != token) {
				appSettingDatastore.setFcmToken(token)
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Cancels any token write still pending when the service goes away.
		scope.cancel()
	}
}
