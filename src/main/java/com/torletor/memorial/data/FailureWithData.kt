/*
 * Failed ResponseWithData with no success value, carrying a RequestErrorWithData typed by E.
 */
package com.torletor.memorial.data

data class FailureWithData<E>(val error: RequestErrorWithData<E>) : ResponseWithData<Nothing, E>()
