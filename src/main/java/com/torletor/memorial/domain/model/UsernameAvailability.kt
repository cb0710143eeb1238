/*
 * Pairs a username with its availability, and the defaults give an empty, unavailable name.
 */
package com.torletor.memorial.domain.model

data class UsernameAvailability(
    val username: String = "",
    val available: Boolean = false
)
