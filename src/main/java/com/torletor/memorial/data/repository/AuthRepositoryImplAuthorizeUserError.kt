package com.torletor.memorial.data.repository

import app.bridge.CrashReporter
import com.torletor.memorial.R
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports the throwable, then emits a generic Failure instead of rethrowing, so collectors receive
 * a Response.
 */
private suspend fun FlowCollector<Response<Unit>>.handleAuthorizeUserError(throwable: Throwable) {
    CrashReporter.getInstance().recordException(throwable)
    throwable.printStackTrace()
    emit(Failure(RequestError(resource = R.string.something_went_wrong)))
}

// RequestError under the argument name this file passes; the class itself takes message and messageId.
private fun RequestError(resource: Int) = RequestError(messageId = resource)
