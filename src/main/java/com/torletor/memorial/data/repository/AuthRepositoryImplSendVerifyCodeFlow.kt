package com.torletor.memorial.data.repository

import com.torletor.memorial.R
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.util.CoroutineUtils.Companion.logError

private suspend fun FlowCollector<Response<Unit>>.sendVerifyCodeFlow(
    phoneNumber: String,
    impl: AuthRepositoryImpl
) {
    // An empty number falls back to the one stored earlier
    val phone = phoneNumber.ifEmpty {
        impl.userInfoDatastore.phoneNumber.first()
    }

    val request = impl.authApi.sendVerifyCode(phone)

    if (request.isSuccessful) {
        logError("Code sent to $phone")
        // Saved only after a successful send, so a failed request keeps the previously stored
        // number.
        impl.userInfoDatastore.setPhoneNumber(phone)
        logError("Phone number saved to data store - ${impl.userInfoDatastore.phoneNumber.first()}")
        emit(Success(Unit))
    } else {
        // Status 406 gets its own SMS-limit message; every other unsuccessful code shares the
        // generic one.
        val error = if (request.code() == 406)
            R.string.max_sms_usage_error else R.string.something_went_wrong
        emit(Failure(RequestError(resource = error)))
    }
}

// RequestError under the argument name this file passes; the class itself takes message and messageId.
private fun RequestError(resource: Int) = RequestError(messageId = resource)
