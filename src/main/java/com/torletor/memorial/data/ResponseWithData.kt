package com.torletor.memorial.data

/**
 * Result of a remote call whose failure carries data: JustSuccess or FailureWithData. Kotlin, not
 * Java, so that V and E can be declared `out`.
 */
sealed class ResponseWithData<out V, out E>
