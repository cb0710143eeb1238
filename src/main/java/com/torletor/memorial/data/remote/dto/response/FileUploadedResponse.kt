/*
 * Decodes an upload reply; url defaults to null when the field is absent.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class FileUploadedResponse(val url: String? = null)
