/*
 * Image, name and id for an explore entry, any of which may be null.
 */
package com.torletor.memorial.domain.model

import java.io.Serializable

data class DataExplore(val image: String? = null, val name: String? = null,val id:Int? = null) : Serializable
