// View model of NotificationActivity: pages GET auth/notifications through AccountApi (the repository stores each
// page through NotificationDAO) and exposes the stored list (notificationFlow) and the loading state.
package notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.AccountApi
import com.torletor.memorial.data.Success
import com.torletor.memorial.domain.model.notification.Notification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NotificationViewModel(val authRepository: AccountApi) : ViewModel() {
    /** The notifications stored by the last loaded pages (page 1 replaces them, later pages append). */
    val notificationFlow: Flow<List<Notification>> = authRepository.notificationFlow()

    val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    var currentPage = 0
    var totalPages = 1

    /** nextPage = false reloads from page 1 (first load, pull to refresh); true loads the page after the last one. */
    /** The name the binding supplier (kind 4) calls: a reload from the first page, or the next one. */
    fun loadNotifications(nextPage: Boolean) = refresh(nextPage)

    fun refresh(nextPage: Boolean) {
        if (loading.value) return
        val page = if (nextPage) currentPage + 1 else 1
        if (nextPage && page > totalPages) return
        loading.value = true
        viewModelScope.launch {
            authRepository.getNotifications(page).collect { result ->
                // A failed page leaves the page counters as they were, so the same page is asked again next time.
                if (result is Success) {
                    currentPage = page
                    totalPages = result.value.totalPages
                }
            }
            loading.value = false
        }
    }
}
