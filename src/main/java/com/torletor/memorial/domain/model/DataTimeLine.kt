/*
 * Holds an optional image, name and id, all null by default; Serializable lets Java serialization
 * write the object.
 */
package com.torletor.memorial.domain.model

import java.io.Serializable

data class DataTimeLine(
    val image: String? = null,
    val name: String? = null,
    val id: Int? = null
) : Serializable
