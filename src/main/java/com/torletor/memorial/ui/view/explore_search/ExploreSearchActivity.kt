package com.torletor.memorial.ui.view.explore_search

import adapter.SearchAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.ui.view.contacts.ContactActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ExploreSearchBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import explore.search.flows.SearchViewModel
import app.util.textwatch.DebouncingTextWatcher

@AndroidEntryPoint
class ExploreSearchActivity : ComponentActivity() {

    @Inject
    lateinit var appSettingDatastore: AppSettingDatastore

    private val binding: ExploreSearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        ExploreSearchBinding.inflate(layoutInflater)
    }
    private val viewModel: SearchViewModel by viewModels()
    private lateinit var mAdapter: SearchAdapter

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Query updates go through DebouncingTextWatcher, which is bound to this activity's lifecycle.
     */
    private val textWatcher = DebouncingTextWatcher(
        lifecycle
    ) { newText: Editable? ->
        viewModel.updateSearchQuery(newText.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.etSearch.addTextChangedListener(textWatcher)
        // Maps each search hit to its screen. A profile is passed as a blank MapPostItem with only
        // user_id set. A post is wrapped as a one-post MapTitleItem (totalPost = 1) keyed by its
        // address and coordinates.
        mAdapter = SearchAdapter {
            when (it) {
                is CemeteryFoundAction -> startActivity(
                    Intent(this, CementeryDetailActivity::class.java).apply {
                        putExtra(Constants.SEARCH_CEMETERY_KEY, it.cemetery)
                    }
                )

                is ProfileFoundAction -> startActivity(
                    Intent(this, AnyUserProfileActivity::class.java).apply {
                        putExtra(
                            Constants.REFERENCE_KEY,
                            MapPostItem()
                                .apply { user_id = it.user.id }
                        )
                    }
                )

                is PostFoundAction -> startActivity(
                    Intent(this, MapLocationDetailActivity::class.java).apply {
                        putExtra(
                            Constants.POST_KEY, MapTitleItem(
                                cemetery = it.post.address,
                                lat = it.post.lat,
                                lng = it.post.lng,
                                post = mutableListOf(
                                    it.post.toMapPostItem()
                                ),
                                totalPost = 1
                            )
                        )
                    }
                )
            }
        }
        binding.rvSearch.apply {
            layoutManager = LinearLayoutManager(this@ExploreSearchActivity, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        // Focuses the search field and asks for the keyboard so typing can start at once.
        with(binding.etSearch) {
            requestFocus()
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
        binding.tvContactPage.setOnClickListener {
            startActivity(Intent(this, ContactActivity::class.java))
        }
        binding.btnClose.setOnClickListener { finish() }

        // Each collector gets its own coroutine, because collectLatest suspends until the scope is
        // cancelled and a second collector in the same coroutine would never start.
        lifecycleScope.launch {
            observeState()
        }
        lifecycleScope.launch {
            observeSearchResult()
        }
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code 1542 is handled, and any single granted permission counts. The
            // setting is cleared before the contact page launches, so later grants skip it.
            1542 -> {
                when (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                    true -> lifecycleScope.launch {
                        val isShow = appSettingDatastore.shouldShowContactPage.first()
                        when (isShow) {
                            true -> {
                                appSettingDatastore.setShouldShowContactPage(false)
                                ContactActivity.Launcher.start(this@ExploreSearchActivity)
                            }

                            else -> Unit
                        }
                    }

                    false -> Unit
                }
            }

            else -> Unit
        }
    }

    private suspend fun observeSearchResult() {
        // Each new result list replaces the adapter's list.
        viewModel.searchResult.collectLatest { mAdapter.submitList(it) }
    }

    private suspend fun observeState() {
        viewModel.state.collectLatest { state ->
            binding.progress.isVisible = state.isLoading
        }
    }


}
