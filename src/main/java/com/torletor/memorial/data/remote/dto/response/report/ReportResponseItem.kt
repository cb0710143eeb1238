/*
 * Decodes one report entry, an id and a title; any absent field becomes null.
 */
package com.torletor.memorial.data.remote.dto.response.report

import kotlinx.serialization.Serializable

@Serializable
data class ReportResponseItem(
    val id: Int? = null,
    val title: String? = null
)
