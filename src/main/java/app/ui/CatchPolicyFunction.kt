/*
 * Logs a throwable locally and to Crashlytics, then emits a Failure carrying the string resource
 * chosen by the policy instead of rethrowing.
 */
package app.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torletor.memorial.R
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Failure>.catchPolicy(
    t: Throwable,
    policy: CatchPolicy
) {
    t.printStackTrace()
    FirebaseCrashlytics.getInstance().recordException(t)
    // The when is used as an expression over the enum, so a new CatchPolicy constant will not
    // compile until it gets a message here.
    val reason = when (policy) {
        CatchPolicy.TRAVELLING -> R.string.travelling_failure
        CatchPolicy.RESOURCE_ERROR -> R.string.resource_failure
        CatchPolicy.RESOURCE_EMPTY -> R.string.empty_data
        CatchPolicy.EMPTY_PAGE -> R.string.empty_page
        CatchPolicy.NETWORK_ERROR -> R.string.reload_failure
    }
    emit(Failure(error = RequestError(messageId = reason)))
}
