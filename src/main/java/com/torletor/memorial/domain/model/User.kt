/*
 * Immutable user record whose fields mostly default to empty strings, zero or false, with three
 * derived views. extractUserRate splits the text of profileRate into a three-character head and a
 * two-character tail. mapProfilePicture derives a png path under a map folder beside the picture.
 * mapToUserProfile copies a subset of the fields into UserProfile.
 */
package com.torletor.memorial.domain.model

data class User(
    val userId: Int,

    val nickname: String = "",
    val username: String = "",
    val phoneNumber: String = "",
    val bio: String = "",
    val profilePicture: String = "",

    val profileRate: Float,
    val profileRatersCount: Int,
    val myProfileRate: Int,

    val isGhost: Boolean = false,
    val locationTitle: String = "",
    val location: String = "",

    val posts: Int = 0,
    val points: Int = 0,
    val followers: Int = 0,
    val followings: Int = 0,

    val updatedAt: String = "",
    val createdAt: String = ""
) {
    /**
     * Works on the Float's text: 4.25 gives ("4.2", "50"), 4.5 gives ("4.5", "00"), and 12.5 gives
     * ("12.", "50").
     */
    fun extractUserRate(): Pair<String, String> {
        val vote = profileRate.toString()
        // Only texts without a dot, such as NaN or Infinity, reach the else branch.
        return if (vote.contains(".")) {
            val one = vote.take(3)
            val two = vote.substring(3)

            val fractionalPart = when {
                two.isEmpty() -> {
                    "00"
                }
                1 == two.length -> {
                    two + "0"
                }
                else -> {
                    two.take(2)
                }
            }

            one to fractionalPart
        } else {
            "$vote.0" to "00"
        }
    }

    val mapProfilePicture: String
        get() {
            // An empty path stays empty instead of becoming "/map/.png".
            return if ("" == profilePicture) {
                ""
            } else {
                val separateProfilePath = profilePicture.substringBeforeLast("/")
                val separateProfileName = profilePicture.substringAfterLast("/").split(".").toTypedArray()
                // a/b/pic.jpg becomes a/b/map/pic.png, and only the text before the first dot in
                // the name is kept.
                separateProfilePath + "/map/" + separateProfileName[0] + ".png"
            }
        }

    /**
     * The three unnamed false values fill the parameters after followings, and phoneNumber, bio,
     * isGhost and updatedAt are not carried over.
     */
    fun mapToUserProfile(): UserProfile {
        return UserProfile(
            userId = userId,
            nickname = nickname,
            username = username,
            profilePicture = profilePicture,
            profileRate = profileRate,
            profileRatersCount = profileRatersCount,
            myProfileRate = myProfileRate,
            locationTitle = locationTitle,
            location = location,
            posts = posts,
            points = points,
            followers = followers,
            followings = followings,
            false,
            false,
            false,
            createdAt = createdAt
        )
    }
}
