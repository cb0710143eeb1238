// UI state of ExploreSearchActivity (SearchViewModel.uiState); one-shot fields are vars, cleared in place by the state collector.
package explore.search.flows

data class SearchUiState(
    val isLoading: Boolean = false,
    var emptyResult: Boolean? = null,
    var errorMessageId: Int? = null,
    var errorMessage: String? = null,
)
