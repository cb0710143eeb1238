/*
 * Holds one paginated page of post items together with an integer distance, decoded through
 * kotlinx.serialization.
 */
package com.torletor.memorial.data.remote.dto

import com.torletor.memorial.data.remote.dto.response.PaginatedContentResponse
import com.torletor.memorial.data.remote.dto.response.PostItem
import kotlinx.serialization.Serializable

@Serializable
data class AroundResponse(
    val pagination: PaginatedContentResponse<PostItem>,
    val distance: Int,
)
