/*
 * Carries an integer type plus media and thumbnail strings, and can be written to and rebuilt from
 * an Android Parcel.
 */
package com.torletor.memorial.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Media(
    val type: Int,
    val media: String,
    val thumbnail: String
) : Parcelable {

    /**
     * Fields are written as type, media, thumbnail; createFromParcel must read them back in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(media)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // The non-null assertions throw NullPointerException if either string reads back as
            // null.
            return Media(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = Creator()
    }
}
