/*
 * Carries a rater's id, username and picture without a rating value. It writes these to a Parcel
 * and reads them back in the same order, and it can also render them as a JSON string.
 */
package com.torletor.memorial.domain.model

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONException
import org.json.JSONObject

data class PostRaterSummary(
    val userId: Int,
    val username: String,
    val profilePicture: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostRaterSummary> = Creator()
    }

    class Creator : Parcelable.Creator<PostRaterSummary> {
        override fun createFromParcel(parcel: Parcel): PostRaterSummary {
            // Order matches writeToParcel: the int id first, then username, then picture.
            return PostRaterSummary(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PostRaterSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(username)
        parcel.writeString(profilePicture)
    }

    /**
     * Declared because JSONObject.put can throw JSONException.
     */
    @Throws(JSONException::class)
    fun mapToJsonString(): String {
        val jsonObject = JSONObject().apply {
            // For userId 5, username "a" and picture "p", the output is a JSON object with those
            // three keys and values.
            put("userId", userId)
            put("username", username)
            put("profilePicture", profilePicture)
        }
        return jsonObject.toString()
    }

}
