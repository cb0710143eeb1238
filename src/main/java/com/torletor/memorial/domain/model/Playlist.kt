/*
 * Carries a playlist, its owner's profile and follow state, and its tracks, and converts them to
 * and from an Android Parcel. writeToParcel and createFromParcel must keep the same field order,
 * because a Parcel is read back in sequence with no field names.
 */
package com.torletor.memorial.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Playlist(
    val identifier: String,
    val title: String,
    val lat: Double,
    val lng: Double,
    val ownerNickname: String,
    val ownerUsername: String,
    val ownerProfilePicture: String,
    val ownerRate: Float,
    val ownerLocationTitle: String,
    val ownerLocation: String,
    val ownerPosts: Int,
    val ownerFollowers: Int,
    val ownerFollowings: Int,
    var ownerIsFollowed: Boolean,
    val musics: List<PlaylistMusic>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(title)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(ownerNickname)
        parcel.writeString(ownerUsername)
        parcel.writeString(ownerProfilePicture)
        parcel.writeFloat(ownerRate)
        parcel.writeString(ownerLocationTitle)
        parcel.writeString(ownerLocation)
        parcel.writeInt(ownerPosts)
        parcel.writeInt(ownerFollowers)
        parcel.writeInt(ownerFollowings)
        // The boolean is stored as the int 1 or 0, and createFromParcel treats any nonzero value
        // as true.
        parcel.writeInt(if (ownerIsFollowed) 1 else 0)
        // The track count goes first so the reader knows how many records follow; three tracks
        // write 3, then three records.
        parcel.writeInt(musics.size)
        // Each track writes only its four constructor fields, so path and the download flags are
        // lost in transit.
        musics.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, and this named
     * companion provides it.
     */
    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcel: Parcel): Playlist {
            return Playlist(
                identifier = parcel.readString()!!,
                title = parcel.readString()!!,
                lat = parcel.readDouble(),
                lng = parcel.readDouble(),
                ownerNickname = parcel.readString()!!,
                ownerUsername = parcel.readString()!!,
                ownerProfilePicture = parcel.readString()!!,
                ownerRate = parcel.readFloat(),
                ownerLocationTitle = parcel.readString()!!,
                ownerLocation = parcel.readString()!!,
                ownerPosts = parcel.readInt(),
                ownerFollowers = parcel.readInt(),
                ownerFollowings = parcel.readInt(),
                ownerIsFollowed = parcel.readInt() != 0,
                musics = mutableListOf<PlaylistMusic>().run {
                    val size = parcel.readInt()
                    // Reads exactly the count written earlier; a count of zero yields an empty
                    // list and reads nothing further.
                    repeat(size) {
                        add(PlaylistMusic.createFromParcel(parcel))
                    }
                    this
                }
            )
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }
}
