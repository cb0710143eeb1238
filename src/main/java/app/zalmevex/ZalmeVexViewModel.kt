/*
 * Holds the shared UI state for the ZalmeVex screen and pages location-based results from the
 * search API. loadLatestPosts checks for a location, then launches a coroutine that requests the
 * next page. It folds the result into uiState as loading, load-more, error and no-post flags,
 * which ZalmeVexStateObserver consumes. The post list shown comes from zalmeVexFlow on the post
 * repository; this class reads the search response only for paging info. The jobs and observers
 * reach the repositories and uiState through its public fields.
 */
package app.zalmevex

import app.location.tracking.LocationTracker
import app.network.api.PostApi2
import app.network.api.SearchApi
import app.network.api.UserRelationApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ZalmeVexViewModel(
    val exploreRepository: SearchApi,
    val postRepository: PostApi2,
    val userRepository: UserRelationApi,
    val userInfoDatastore: UserInfoDatastore,
    val locationHelper: LocationTracker,
    appSettingDatastore: AppSettingDatastore
) : ViewModel() {
    val uiState = MutableStateFlow(ZalmeVexState())
    val uiStateFlow = uiState.asStateFlow()
    val zalmeVexFlow = postRepository.getZalmeVexFlow()

    /**
     * currentPage is the last page loaded and is 0 before any load. endReached stops requests
     * after an empty page, and canLoad blocks a new request while one is running.
     */
    private var endReached: Boolean = false
    private var currentPage: Int = 0
    private var canLoad: Boolean = true


    /** [loadLatestPosts] under the name the scroll callback (binding3.ViewBindingFactory kind 5) calls. */
    fun loadPosts(shouldLoadFromStart: Boolean) = loadLatestPosts(shouldLoadFromStart)

    fun loadLatestPosts(shouldLoadFromStart: Boolean) {

        // Without a location no request is made; the state observer shows the enable-location
        // prompt instead.
        if (locationHelper.lastLocation == null) {
            uiState.update {
                it.copy(
                    isLoading = false,
                    shouldEnableLocation = true
                )
            }
            return
        }

        // A refresh restarts at page 1: currentPage 3 becomes 0, so curPage is 1. canLoad is not
        // reset, so no new request starts while one is running.
        if (shouldLoadFromStart) {
            currentPage = 0
            endReached = false
        }
        if (!endReached && canLoad) {

            canLoad = false
            // curPage is fixed before launching, so the noPostFound check compares against the
            // page actually requested.
            val curPage = currentPage + 1
            viewModelScope.launch {
                uiState.update {
                    // addLoadMore stays null for the first page (currentPage 0) and is true for
                    // every later page.
                    it.copy(
                        isLoading = true,
                        addLoadMore = if (currentPage == 0) null else true
                    )
                }

                val lat = locationHelper.lastLocation!!.latitude.toString()
                val lng = locationHelper.lastLocation!!.longitude.toString()

                exploreRepository.getZalmeVex(lat, lng, curPage).collect { response ->

                    when (response) {
                        is Failure -> {
                            val error = response.error

                            uiState.update {
                                canLoad = true
                                it.copy(
                                    isLoading = false,
                                    removeLoadMore = true,
                                    messageId = error.messageId,
                                    message = error.message
                                )
                            }
                        }

                        is Success -> {
                            val pagination = response.value
                            // The server's page number replaces the local counter, and an empty
                            // result marks the end of paging.
                            currentPage = pagination.currentPage
                            endReached = pagination.isEmptyResult
                            canLoad = true
                            // noPostFound is raised only when page 1 comes back empty. An empty
                            // page 3 just ends paging and sets removeLoadMore.
                            uiState.update {
                                it.copy(
                                    isLoading = false,
                                    removeLoadMore = if (pagination.isEmptyResult) true else null,
                                    noPostFound = if (curPage == 1 && pagination.isEmptyResult) true else null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
