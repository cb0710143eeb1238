package com.torletor.memorial.data

/**
 * Result of a remote call: Success or Failure. Kotlin, not Java, so that V can be declared `out`
 * and the Nothing-typed Failure fits any Response<V>.
 */
sealed class Response<out V>
