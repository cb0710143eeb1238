// State of the set-user-info screen; the one-shot fields are nulled in place once the screen has acted on them.
package setuserinfo

data class SetUserInfoState(
    val loading: Boolean = false,
    var errorMessage: String? = null,
    var errorMessageId: Int? = null,
    var usernameAvailable: Boolean? = null,
    var checkedUsername: String? = null,
    val navigate: Unit? = null,
)
