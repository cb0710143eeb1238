/*
 * Models the raw result of a network call as one of four cases: a success body, an API error body,
 * an IOException, or any other Throwable. Callers turn it into the app's result types with either
 * map or mapToWithData. The two mappers treat success, IO failure and unexpected failure the same
 * way and differ only in how an API error body is passed on. Failures with no usable server text
 * become string resource ids.
 */
package com.torletor.memorial.data.adapter

import com.torletor.memorial.R
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.FailureWithData
import com.torletor.memorial.data.JustSuccess
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.RequestErrorWithData
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.ResponseWithData
import com.torletor.memorial.data.Success
import java.io.IOException

/**
 * [S] is the response's `SuccessBody` type and [E] is the response's `ErrorBody` type.
 */
internal sealed class NetworkResponse<out S: Any, out E: Any> {
    /**
     * Represents a successful network response.
     */
    data class Successful<S: Any>(val body: S?, val code: Int) : NetworkResponse<S, Nothing>()

    /**
     * Represents an unsuccessful network response.
     */
    data class ApiError<E: Any>(val body: E?, val code: Int) : NetworkResponse<Nothing, E>()

    /**
     * Represents an unsuccessful response due to a network error.
     */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()


    /**
     * Represents an unsuccessful response due to unexpected error.
     */
    data class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>()

    /**
     * A Successful result must have a non-null body, or the body!! assertion throws. An ApiError
     * body must be a BaseResponse, or the cast throws, and its message may still be null. An
     * ApiError without a body falls back to the try-again-later text, the same as UnknownError.
     */
    fun map(): Response<S> = when (this) {
        is Successful -> Success(value = body!!)
        is ApiError -> Failure(
            error = if (body != null) RequestError(message = (body as BaseResponse).message)
                    else RequestError(messageId = R.string.error_msg_try_again_later)
        )
        is NetworkError -> Failure(
            error = RequestError(messageId = R.string.error_msg_network)
        )
        is UnknownError -> Failure(
            error = RequestError(messageId = R.string.error_msg_try_again_later)
        )
    }

    /**
     * An ApiError here keeps the raw body as data and sets no message or messageId, so a null body
     * yields an error whose fields are all null. Success still requires a non-null body.
     */
    fun mapToWithData(): ResponseWithData<S, E> = when (this) {
        is Successful -> JustSuccess(value = body!!)
        is ApiError -> FailureWithData(
            error = RequestErrorWithData(data = body)
        )
        is NetworkError -> FailureWithData(
            error = RequestErrorWithData(messageId = R.string.error_msg_network)
        )
        is UnknownError -> FailureWithData(
            error = RequestErrorWithData(messageId = R.string.error_msg_try_again_later)
        )
    }
}
