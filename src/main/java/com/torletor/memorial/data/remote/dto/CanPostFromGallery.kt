/*
 * Holds a message and an integer price, decodable with kotlinx.serialization.
 */
package com.torletor.memorial.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CanPostFromGallery(
    val message: String,
    val price: Int
)
