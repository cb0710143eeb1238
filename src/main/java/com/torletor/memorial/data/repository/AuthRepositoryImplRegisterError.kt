package com.torletor.memorial.data.repository

import app.bridge.CrashReporter
import com.torletor.memorial.R
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every throwable surfaces as the same generic something_went_wrong error; specific details are
 * dropped.
 */
private suspend fun FlowCollector<Response<Unit>>.handleRegisterError(throwable: Throwable) {
    CrashReporter.getInstance().recordException(throwable)
    emit(Failure(RequestError(resource = R.string.something_went_wrong)))
}

// RequestError under the argument name this file passes; the class itself takes message and messageId.
private fun RequestError(resource: Int) = RequestError(messageId = resource)
