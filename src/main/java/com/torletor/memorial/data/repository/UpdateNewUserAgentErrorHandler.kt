/*
 * Prints the given error's stack trace and emits nothing to the collector.
 */
package com.torletor.memorial.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateNewUserAgentErrorHandler {
  suspend fun handle(collector: FlowCollector<Boolean>, e: Throwable) {
    e.printStackTrace()
  }
}
