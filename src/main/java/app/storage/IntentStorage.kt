// Reads values handed to an activity with its launch intent (push notification / deep-link extras).
package app.storage

import android.app.Activity

/** A flag extra may arrive as a boolean or, from a notification payload, as the text "true". */
fun readBoolean(activity: Activity, key: String): Boolean {
    val extras = activity.intent?.extras ?: return false
    return when (val value = extras.get(key)) {
        is Boolean -> value
        is String -> value.toBoolean()
        else -> false
    }
}

fun readString(activity: Activity, key: String): String? = activity.intent?.extras?.getString(key)
