/*
 * Successful ResponseWithData holding a value of type V; its error type is Nothing.
 */
package com.torletor.memorial.data

data class JustSuccess<V>(val value: V) : ResponseWithData<V, Nothing>()
