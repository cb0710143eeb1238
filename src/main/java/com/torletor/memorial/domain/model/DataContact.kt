/*
 * Image, name and id for a contact, all optional so an empty instance is valid.
 */
package com.torletor.memorial.domain.model

import java.io.Serializable

data class DataContact(val image: String? = null,val name: String? = null,val id: Int? = null) :
    Serializable
