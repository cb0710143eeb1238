/*
 * Describes one playlist track and writes its id, url, title and artists to a Parcel in a fixed
 * order that createFromParcel reads back.
 */
package com.torletor.memorial.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PlaylistMusic(
    val id: Int,
    val url: String,
    val title: String,
    val artists: String,
) : Parcelable {
    // Local download state; not written to the parcel.
    var path: String = ""
    /**
     * Tracks rebuilt from a parcel start with these default values, since the parcel does not
     * carry them.
     */
    var isComplete: Boolean = false
    var isLoading: Boolean = false
    var isFailedToUpload: Boolean = false

    /**
     * Order must match createFromParcel: one int, then three strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(artists)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaylistMusic> {
        override fun createFromParcel(parcel: Parcel): PlaylistMusic {
            return PlaylistMusic(
                id = parcel.readInt(),
                url = parcel.readString()!!,
                title = parcel.readString()!!,
                artists = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlaylistMusic?> {
            return arrayOfNulls(size)
        }
    }
}
