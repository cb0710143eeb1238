/*
 * Carries one user's profile and makes it Parcelable so it can be passed between Android
 * components. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order with the same types, and booleans travel as ints. isLoadMore sits outside the constructor,
 * so it is not written to the parcel and is not part of equals, hashCode or copy. extractUserRate
 * turns the float rating into two display strings.
 */
package com.torletor.memorial.domain.model

import android.os.Parcel
import android.os.Parcelable

data class UserProfile(
    val userId: Int,
    val nickname: String,
    val username: String,
    val profilePicture: String,
    val profileRate: Float,
    val profileRatersCount: Int,
    val myProfileRate: Int,
    val locationTitle: String,
    val location: String,
    val posts: Int,
    val points: Int,
    val followers: Int,
    val followings: Int,
    var isFollowed: Boolean,
    var imBlocked: Boolean,
    var isBlocked: Boolean,
    var createdAt: String
): Parcelable {
    /**
     * Starts false on every instance, including one rebuilt from a parcel, because it is declared
     * in the class body.
     */
    var isLoadMore: Boolean = false

    /**
     * Splits [profileRate] into a [Pair] of its first three characters and the characters after them,
     * padded or cut to two characters ("00" when there are none).
     */
    fun extractUserRate(): Pair<String, String> {
        // Float.toString gives text such as "4.5" or "3.75", which always contains a dot for
        // finite values.
        val rate = profileRate.toString()
        if (rate.contains(".")) {
            val numOfRate = rate.take(3)
            // A finite float's text has at least three characters, such as "0.0", so this
            // substring call cannot go out of range; 4.5 gives "4.5" and "", which leads to "00".
            val numOfPrecision = rate.substring(3)
            return Pair(
                numOfRate,
                if (numOfPrecision.isNotEmpty()) {
                    when (numOfPrecision.length) {
                        1 -> {
                            // A single digit is padded on the right, so 3.75 gives "3.7" and "50".
                            val newPrecision = "${numOfPrecision}0"
                            newPrecision
                        }
                        else -> {
                            // Longer remainders are cut to two digits, so "3.756" gives "3.7" and
                            // "75".
                            numOfPrecision.take(2).toString()
                        }
                    }
                } else {
                    "00"
                }
            )
        } else {
            // Reached for text without a dot, such as NaN or Infinity, which yields "NaN.0" and
            // "00".
            return Pair("${rate}.0", "00")
        }
    }

    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            // Reads in exactly the order writeToParcel writes; each !! throws if a null string was
            // stored.
            return UserProfile(
                userId = parcel.readInt(),
                nickname = parcel.readString()!!,
                username = parcel.readString()!!,
                profilePicture = parcel.readString()!!,
                profileRate = parcel.readFloat(),
                profileRatersCount = parcel.readInt(),
                myProfileRate = parcel.readInt(),
                locationTitle = parcel.readString()!!,
                location = parcel.readString()!!,
                posts = parcel.readInt(),
                points = parcel.readInt(),
                followers = parcel.readInt(),
                followings = parcel.readInt(),
                isFollowed = parcel.readInt() != 0,
                imBlocked = parcel.readInt() != 0,
                isBlocked = parcel.readInt() != 0,
                createdAt = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes must stay in step with createFromParcel, or fields will be
        // read into the wrong properties.
        dest.writeInt(this.userId)
        dest.writeString(this.nickname)
        dest.writeString(this.username)
        dest.writeString(this.profilePicture)
        dest.writeFloat(this.profileRate)
        dest.writeInt(this.profileRatersCount)
        dest.writeInt(this.myProfileRate)
        dest.writeString(this.locationTitle)
        dest.writeString(this.location)
        dest.writeInt(this.posts)
        dest.writeInt(this.points)
        dest.writeInt(this.followers)
        dest.writeInt(this.followings)
        dest.writeInt(if (this.isFollowed) 1 else 0)
        dest.writeInt(if (this.imBlocked) 1 else 0)
        dest.writeInt(if (this.isBlocked) 1 else 0)
        dest.writeString(this.createdAt)
    }
}
