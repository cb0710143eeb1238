/*
 * Records a refresh-token failure with the crash reporter; nothing is emitted.
 */
package com.torletor.memorial.data.repository

import app.bridge.CrashReporter

private suspend fun handleRefreshTokenError(throwable: Throwable) {
    CrashReporter.getInstance().recordException(throwable)
}
