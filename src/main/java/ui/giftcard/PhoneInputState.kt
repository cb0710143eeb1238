// View model of the gift-card dialog: redeems a code through GiftCardApi and stores the new points.
package ui.giftcard

import androidx.lifecycle.ViewModel
import app.network.api.GiftCardApi
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PhoneInputState(
    val api: GiftCardApi,
    val points: UserInfoDatastore,
) : ViewModel() {
    val state = MutableStateFlow(ConsumeGiftCardState())
    val uiState = state.asStateFlow()
}
