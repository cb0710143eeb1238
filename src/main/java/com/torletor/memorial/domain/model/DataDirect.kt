/*
 * Image, name and id for a direct entry, passable through Java serialization.
 */
package com.torletor.memorial.domain.model

import java.io.Serializable

data class DataDirect(val image:String? = null,val name :String? = null,val id:Int? = null):
    Serializable
