/*
 * A search screen. Text typed into the field is debounced into SearchViewModel.updateSearchQuery,
 * and each searchResult list is submitted to a SearchAdapter whose clicks open a user profile or a
 * post detail. Two lifecycleScope coroutines run for the activity's life: one hands progress,
 * errors and the empty view to ObserveStateCollector, the other feeds results to the adapter. The
 * contacts link goes through ClickDispatcher kind 12. When permission request 1542 comes back
 * granted, the contact page opens only while a datastore flag is still set, and that flag is
 * cleared before it opens.
 */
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
import app.click.GeneratedActivityBase
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity

@AndroidEntryPoint
class ExploreSearchActivity : GeneratedActivityBase(3) {

    @Inject
    lateinit var appSettingDatastore: AppSettingDatastore

    val binding: ExploreSearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        ExploreSearchBinding.inflate(layoutInflater)
    }
    val viewModel: SearchViewModel by viewModels()
    lateinit var mAdapter: SearchAdapter

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Bound to the activity lifecycle. The callback reads the field when it fires, so the query
     * sent is whatever text is there after the debounce, not the text at each keystroke.
     */
    private val textWatcher = DebouncingTextWatcher(
        lifecycle
    ) {
        viewModel.updateSearchQuery(binding.etSearch.text.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.etSearch.addTextChangedListener(textWatcher)
        // Maps each search hit to its screen: a user to UserProfileActivity (by user_id), a post to
        // PostDetailActivity (by identifier).
        mAdapter = SearchAdapter {
            when (it) {
                is ProfileFoundAction -> startActivity(
                    Intent(this, UserProfileActivity::class.java).apply {
                        putExtra(
                            "user_id",
                            it.user.userId
                        )
                    }
                )

                is PostFoundAction -> startActivity(
                    Intent(this, PostDetailActivity::class.java).apply {
                        putExtra(
                            "identifier", it.post.identifier
                        )
                    }
                )
            }
        }
        // A vertical, non-reversed list showing the adapter's submitted results.
        binding.rvSearch.apply {
            layoutManager = LinearLayoutManager(this@ExploreSearchActivity, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        // Focuses the search field and asks for the soft keyboard at once; SHOW_IMPLICIT lets the
        // system decline it.
        with(binding.etSearch) {
            requestFocus()
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
        binding.tvContactPage.setOnClickListener {
            app.click.ClickDispatcher(this, 12).onClick(it) // ShowImportContactsJob: consent, then READ_CONTACTS (1542)
        }
        binding.btnClose.setOnClickListener { finish() }

        lifecycleScope.launch {
            explore.search.flows.ObserveStateCollector(this@ExploreSearchActivity).run() // progress, errors, empty view
        }
        lifecycleScope.launch {
            observeSearchResult()
        }
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    /**
     * Only request 1542 is handled. It counts as granted if any entry in grantResults is
     * PERMISSION_GRANTED.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1542 -> {
                when (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                    true -> lifecycleScope.launch {
                        // Reads the current flag once with first(). It is set to false before
                        // ContactActivity starts, so a later grant does not open the page again.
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

    /**
     * Each list replaces the adapter's contents through submitList; collectLatest drops a list
     * that a newer one overtakes.
     */
    private suspend fun observeSearchResult() {
        viewModel.searchResult.collectLatest { mAdapter.submitList(it) }
    }

    private suspend fun observeState() {
        viewModel.state.collectLatest { state ->
            binding.progress.isVisible = state.isLoading
        }
    }

    companion object {
        /** Class-init markers read by the Java click and binding helpers. */
        @JvmField val UNSET_VALUE = 0
        @JvmField val staticInit = 0
        @JvmField val initMarker = 0
    }
}
