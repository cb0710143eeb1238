/*
 * Carries the current page, the total page count and a flag for empty results.
 */
package com.torletor.memorial.domain.model

data class Pagination(
    val currentPage: Int,
    val totalPages: Int,
    val isEmptyResult: Boolean = false
)
