package com.torletor.memorial.data.repository

import com.torletor.memorial.R
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import app.bridge.CrashReporter
import kotlinx.coroutines.flow.FlowCollector

internal class SendVerifyCodeErrorHandler {
  // Reports the error, then emits a generic failure to the collector.
  suspend fun handle(collector: FlowCollector<Response<Unit>>, e: Throwable) {
    // Recorded before emitting, so the report survives even if emit throws.
    CrashReporter.getInstance().recordException(e)
    // Every error maps to the same generic message resource.
    collector.emit(
      Failure(RequestError(errorMessageResId = R.string.err_something_went_wrong))
    )
  }
}

// RequestError under the argument name this file passes; the class itself takes message and messageId.
private fun RequestError(errorMessageResId: Int) = RequestError(messageId = errorMessageResId)
