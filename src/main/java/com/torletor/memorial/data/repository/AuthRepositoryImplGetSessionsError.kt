/*
 * Handles a failed session-list load: the throwable is printed and recorded, then one Failure with
 * the generic message resource is emitted.
 */
package com.torletor.memorial.data.repository

import app.bridge.CrashReporter
import com.torletor.memorial.R
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import com.torletor.memorial.domain.model.Session
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Response<List<Session>>>.handleGetSessionsError(throwable: Throwable) {
    throwable.printStackTrace()
    CrashReporter.getInstance().recordException(throwable)
    // Recording happens before emit, so the exception is reported even if the collector stops
    // here.
    emit(
        Failure(
            RequestError(
                resource = R.string.something_went_wrong
            )
        )
    )
}

// RequestError under the argument name this file passes; the class itself takes message and messageId.
private fun RequestError(resource: Int) = RequestError(messageId = resource)
