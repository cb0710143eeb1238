/*
 * Image, name and id for a message entry, with every field defaulting to null.
 */
package com.torletor.memorial.domain.model

import java.io.Serializable

data class DataMessage(val image: String? = null, val name: String? = null,val id:Int? = null) : Serializable
