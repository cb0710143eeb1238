/*
 * Holds one post with its text, position, rating totals, rater summaries, media, owner and
 * visibility flags, and moves it between Android components as a Parcel. writeToParcel writes the
 * constructor fields in a fixed order, and Creator.createFromParcel reads them back in exactly
 * that order to build a new Post. Nested raters, media and owner write themselves inline and are
 * read back through their own CREATOR objects.
 */
package com.torletor.memorial.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Post(
    val identifier: String,
    var body: String,
    val lat: String,
    val lng: String,
    var rate: Float,
    var rateCount: Int,
    var myRate: Int,
    var raters: List<PostRaterSummary>,
    var canComment: Boolean,
    var canRate: Boolean,
    var isGhost: Boolean,
    var isPrivate: Boolean,
    var showOnlyInMap: Boolean,
    var isFromCamera: Boolean,
    val medias: List<Media>,
    var owner: UserProfile,
    val createdAt: String,
    val updatedAt: String,
    var commentsCount: Int
) : Parcelable {
    /** Local flag toggled by the post-more sheet; kept out of equals, copy and the parcel. */
    var isSaved: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = Creator()
    }

    class Creator : Parcelable.Creator<Post> {
        override fun createFromParcel(parcel: Parcel): Post {
            // Reads must follow the order of writeToParcel exactly, so any added or reordered
            // field has to change both methods. A null string read here throws
            // NullPointerException because of the !! operators.
            return Post(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<PostRaterSummary>().apply {
                    // The rater count written before the list sets how many summaries to read; for
                    // example, a count of 2 reads two summaries back to back.
                    repeat(parcel.readInt()) {
                        add(PostRaterSummary.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                mutableListOf<Media>().apply {
                    // Same count-then-items pattern as the raters, so a count of 0 yields an empty
                    // list.
                    repeat(parcel.readInt()) {
                        add(Media.CREATOR.createFromParcel(parcel))
                    }
                },
                UserProfile.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Post?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * isSaved is not written, so a post rebuilt from the parcel starts with isSaved false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(identifier)
            writeString(body)
            writeString(lat)
            writeString(lng)
            writeFloat(rate)
            writeInt(rateCount)
            writeInt(myRate)
            writeInt(raters.size)
            raters.forEach { it.writeToParcel(parcel, flags) }
            // Booleans travel as 1 or 0 and are read back as non-zero checks.
            writeInt(if (this@Post.canComment) 1 else 0)
            writeInt(if (this@Post.canRate) 1 else 0)
            writeInt(if (this@Post.isGhost) 1 else 0)
            writeInt(if (this@Post.isPrivate) 1 else 0)
            writeInt(if (this@Post.showOnlyInMap) 1 else 0)
            writeInt(if (this@Post.isFromCamera) 1 else 0)
            writeInt(medias.size)
            medias.forEach { it.writeToParcel(parcel, flags) }
            // The owner is written with no null marker or count, so the reader takes it right
            // after the last media item.
            owner.writeToParcel(parcel, flags)
            writeString(createdAt)
            writeString(updatedAt)
            writeInt(commentsCount)
        }
    }
}
