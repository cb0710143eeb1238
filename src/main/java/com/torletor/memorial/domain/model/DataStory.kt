/*
 * Image, name and id for a story, implementing java.io.Serializable with all fields optional.
 */
package com.torletor.memorial.domain.model

import java.io.Serializable

data class DataStory(val image:String? = null,val name:String? = null,val id:Int? = null) :
    Serializable
