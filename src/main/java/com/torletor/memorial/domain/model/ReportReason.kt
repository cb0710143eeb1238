/*
 * Pairs a report reason's integer id with its title text.
 */
package com.torletor.memorial.domain.model

data class ReportReason(
    val id: Int,
    val title: String
)
