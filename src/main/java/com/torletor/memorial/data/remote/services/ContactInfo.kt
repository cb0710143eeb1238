// One phone contact sent to ProfileApi.checkContacts (profile/findContacts) as JSON.
package com.torletor.memorial.data.remote.services

import kotlinx.serialization.Serializable

/**
 * A number and the name it is saved under on the device.
 */
@Serializable
data class ContactInfo(val phone: String, val name: String)
