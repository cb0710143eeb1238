/*
 * Image, name and id for an activity entry, each nullable and defaulting to null.
 */
package com.torletor.memorial.domain.model

import java.io.Serializable

data class DataActivity(val image: String? = null, val name: String? = null,val id:Int? = null) :
    Serializable
