/*
 * Decodes one page of a generic serialized item list.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key "total" fills totalPages; missing keys leave fields null.
 */
@Serializable
data class PaginatedContentResponse<T>(
    val currentPage: Int? = null,
    @SerialName("total")
    val totalPages: Int? = null,
    val data: List<T>? = null
)
