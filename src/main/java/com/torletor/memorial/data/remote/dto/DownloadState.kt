/*
 * Download status: the complete and failed flags stay null until set, and progress starts at zero.
 */
package com.torletor.memorial.data.remote.dto

data class DownloadState(
    val isDownloadComplete: Boolean? = null,
    val isDownloadFailed: Boolean? = null,
    val isDownloading: Boolean = false,
    val progress: Int = 0,
    val path: String? = null
)
