// UI state of the post-detail screen: loading, sending and one-shot message/result flags.
package app.postdetail

data class PostDetailUiState(
    val isLoading: Boolean = false,
    val isFirstPage: Boolean? = null,
    var messageId: Int? = null,
    var message: String? = null,
    val isSending: Boolean = false,
    var commentSent: Boolean? = null,
    val deleted: Boolean? = null,
    val blocked: Boolean? = null
)
