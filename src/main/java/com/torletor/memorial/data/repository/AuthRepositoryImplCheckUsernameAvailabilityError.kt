package com.torletor.memorial.data.repository

import app.bridge.CrashReporter
import com.torletor.memorial.R
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import com.torletor.memorial.domain.model.UsernameAvailability
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Response<UsernameAvailability>>.handleCheckUsernameAvailabilityError(
    throwable: Throwable
) {
    // The cause reaches only the crash reporter; the collector gets the same generic error
    // whatever was thrown.
    CrashReporter.getInstance().recordException(throwable)
    emit(Failure(RequestError(resource = R.string.something_went_wrong)))
}

// RequestError under the argument name this file passes; the class itself takes message and messageId.
private fun RequestError(resource: Int) = RequestError(messageId = resource)
