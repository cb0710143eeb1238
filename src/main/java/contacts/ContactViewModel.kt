// View model of ContactActivity: reads the phone's contacts, sends them to POST profile/findContacts and lists the found users.
package contacts

import androidx.lifecycle.ViewModel
import app.network.api.UserProfileApi
import com.torletor.memorial.data.remote.services.ContactInfo
import com.torletor.memorial.domain.model.UserContactProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ContactViewModel(val repository: UserProfileApi) : ViewModel() {

    val state = MutableStateFlow(ContactState())
    val uiState: StateFlow<ContactState> = state.asStateFlow()

    /** Phone contacts sent with the last check, deduplicated by number. */
    val phoneContacts = mutableListOf<ContactInfo>()

    /** Users found among the contacts, as stored by the repository. */
    val contacts: Flow<List<UserContactProfile>> = repository.getContactsFlow()

    /** State of the contacts screen; emptyMessage is a one-shot event cleared in place. */
    data class ContactState(
        val isLoading: Boolean = false,
        var emptyMessage: Int? = null,
        val errorMessageId: Int? = null,
        val errorMessage: String? = null,
    )
}
