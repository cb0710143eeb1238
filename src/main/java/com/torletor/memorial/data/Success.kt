/*
 * Successful Response holding a value of type V, the counterpart of Failure.
 */
package com.torletor.memorial.data

data class Success<V>(val value: V) : Response<V>()
