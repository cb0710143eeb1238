/*
 * Holds one page of items of type T with its current page number and total page count.
 */
package com.torletor.memorial.domain.model

data class PaginatedContent<T>(
    val currentPage: Int,
    val totalPages: Int,
    val data: List<T>
)
