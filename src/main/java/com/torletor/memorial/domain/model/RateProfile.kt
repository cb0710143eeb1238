/*
 * Serializable pair of a float rate and its integer count, encoded via kotlinx.serialization.
 */
package com.torletor.memorial.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RateProfile(
    val rate: Float,
    val count: Int
)
