/*
 * Describes a music file on the device and turns it into a PlaylistMusic marked as loading.
 * Parcelable is written by hand, so writeToParcel and createFromParcel must keep the same
 * six-field order.
 */
package com.torletor.memorial.data.remote.dto

import kotlin.random.Random
import android.os.Parcel
import android.os.Parcelable
import com.torletor.memorial.domain.model.PlaylistMusic

data class DeviceMusic(
    val title: String,
    val artists: String,
    val someId: Int = Random.nextInt(-9999, 0),
    var filePath: String,
    var fileName: String,
    var musicUrl: String = "",
) : Parcelable {

    fun mapToPlaylistMusic(): PlaylistMusic {
        // The second constructor argument is always passed as an empty string.
        return PlaylistMusic(
            someId,
            "",
            title,
            artists
        ).apply {
            this.isLoading = true
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(artists)
        parcel.writeInt(someId)
        parcel.writeString(filePath)
        parcel.writeString(fileName)
        parcel.writeString(musicUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceMusic> {
        /**
         * Reads the fields in the order writeToParcel wrote them; a null string fails at !!.
         */
        override fun createFromParcel(parcel: Parcel): DeviceMusic {
            return DeviceMusic(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DeviceMusic?> {
            return arrayOfNulls(size)
        }
    }
}
