/*
 * Immutable value wrapping a single url string, compared by it.
 */
package com.torletor.memorial.domain.model

data class UploadedResponse(
    val url: String
)
