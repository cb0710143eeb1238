// View model of the phone-number screen: whether the typed number is valid, and sending it the verification code.
package app.phoneverify

import androidx.lifecycle.ViewModel
import app.network.api.AccountApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PhoneVerifyViewModel(
    val authRepository: AccountApi,
) : ViewModel() {
    val mutableState = MutableStateFlow(PhoneVerifyState())
    val uiState: StateFlow<PhoneVerifyState> = mutableState.asStateFlow()

    /**
     * Set by the country picker's validity listener; the next button sends nothing while false.
     */
    @JvmField
    var phoneValid = false

    /**
     * Cleared while a send is in flight, set again by its result.
     */
    @JvmField
    var canSendCode = true
}

/**
 * The one-shot fields are nulled in place once the screen has acted on them.
 */
data class PhoneVerifyState(
    val isLoading: Boolean = false,
    var codeSent: Boolean? = null,
    var message: String? = null,
    var messageId: Int? = null,
)
