/*
 * Pairs a user id with a location string and a profile picture string.
 */
package com.torletor.memorial.domain.model.signalr

data class UserPointOnMapEvent(
	val userId: Int,
	val location: String,
	val profilePicture:String
)
