// View model of ExploreSearchActivity: runs GET explore/search for the typed query and exposes the users found (SearchResultDao).
package explore.search.flows

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.SearchApi
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchViewModel(val repository: SearchApi) : ViewModel() {

    val uiState = MutableStateFlow(SearchUiState())
    val state: StateFlow<SearchUiState> = uiState.asStateFlow()

    val searchResult: Flow<List<UserProfile>> = repository.getSearchResultUsersFlow()

    private var searchJob: Job? = null

    // read by ViewBindingFactory2 kind 10 before it starts a search for the signed-in user
    @JvmField var enabled = true
    @JvmField var userId = 0

    /**
     * Starts a search for the new query; a search still running for an older query is cancelled. An empty query is
     * sent too: its empty first page clears the stored results (the repository always writes page 1).
     */
    fun updateSearchQuery(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch { SearchForUserJob(this@SearchViewModel, query.trim()).run() }
    }
}
