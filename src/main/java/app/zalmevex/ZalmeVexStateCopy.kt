// Kotlin copy() for the Java ZalmeVexState, so the view-model jobs can update one field at a time.
package app.zalmevex

import com.torletor.memorial.domain.model.UserProfile

fun ZalmeVexState.copy(
    isLoading: Boolean = this.isLoading,
    addLoadMore: Boolean? = this.addLoadMore,
    removeLoadMore: Boolean? = this.removeLoadMore,
    messageId: Int? = this.messageId,
    message: String? = this.message,
    profile: UserProfile? = this.profile,
    openMyProfile: Boolean? = this.openMyProfile,
    noPostFound: Boolean? = this.noPostFound,
    shouldEnableLocation: Boolean? = this.shouldEnableLocation,
): ZalmeVexState = ZalmeVexState(
    isLoading, addLoadMore, removeLoadMore, messageId, message, profile, openMyProfile, noPostFound, shouldEnableLocation
)
