/*
 * Wraps a single token string in a field named newToken.
 */
package com.torletor.memorial.domain.model

data class NewToken(
    val newToken : String
)
