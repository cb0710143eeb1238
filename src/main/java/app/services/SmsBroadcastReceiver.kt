/*
 * Receives SMS Retriever broadcasts and hands the consent intent to a ResultHandler.
 * smsBroadcastReceiverListener must be assigned before any broadcast arrives, since reading an
 * unset lateinit throws. On success the intent is taken from the extras, through a helper on
 * Android 13 and above or through getParcelable below it; other actions and status codes are
 * ignored.
 */
package app.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import app.auth2.ResultHandler

class SmsBroadcastReceiver : BroadcastReceiver() {

    lateinit var smsBroadcastReceiverListener: ResultHandler
    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {

            val extras = intent?.extras
            // The cast throws if the extras are missing or hold no Status.
            val status : Status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            when (status.getStatusCode()) {
                CommonStatusCodes.SUCCESS -> {
                    // TIRAMISU is API level 33, so this branch covers Android 13 and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val intent =
                            ConsentIntentHelper.getConsentIntent(extras)
                        smsBroadcastReceiverListener.launchIntent(intent) } else {
                        // Receive intent
                        val it : Intent? = extras!!.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                        smsBroadcastReceiverListener.launchIntent(it)
                    }
                }
                CommonStatusCodes.TIMEOUT ->
                    {
                // Waiting for SMS timed out; the listener must still have been set
                smsBroadcastReceiverListener
            }
            }
        }
    }
}
