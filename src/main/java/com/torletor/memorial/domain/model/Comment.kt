/*
 * Holds one comment with its owner profile, edit flag and creation time text.
 */
package com.torletor.memorial.domain.model

data class Comment(val id: Int, val identifier: String, val comment: String, val owner: UserProfile, val edited: Boolean, val createdAt: String){
    /**
     * Declared in the body, so equals, hashCode and toString ignore it and copy resets it to
     * false.
     */
    var newAdded = false
}
