/*
 * Holds one user's rate on a post, with the post's and profile's aggregate rates and rater counts.
 */
package com.torletor.memorial.domain.model

data class RatePost(
    val userId: Int,
    val isGhost: Boolean,
    val postRate: Int,
    val postTotalRate: Float,
    val postRatesCount: Int,
    val profileTotalRate: Float,
    val profileTotalRaters: Int,
    val profileRate: Int,
)
