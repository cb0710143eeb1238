// Dialog listing the raters of a post (avatar, name, rate) for the given profile's id; a rater tap opens
// UserProfileActivity. The callback runs when the dialog goes away.
package app.raters

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RaterAdapter
import app.binding2.ActionDispatchFunction
import app.binding2.ViewBindingFactory
import app.di.AppComponent2
import app.di.InjectableApplication
import app.dialog.BaseDialog
import app.ui.EndlessScrollListener
import app.ui.binding.PostRatersBinding
import app.ui.showToast
import app.ui.showToastMessage
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The callback is called only from onCancel, so back or a tap outside triggers it, while a
 * dismiss() from code does not.
 */
class PostRatersFragment(
    @JvmField val user: UserProfile,
    @JvmField val callback: () -> Any?
) : BaseDialog(0) {

    /**
     * Unsynchronized lazy: it is first read on the main thread in onCreateView, and the same
     * binding is then kept for the fragment's lifetime.
     */
    @JvmField
    val binding: Lazy<PostRatersBinding> = lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this, 5).invoke() as PostRatersBinding
    }

    @JvmField
    val viewModel: Lazy<PostRatersViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        // Needs an attached fragment and an Application that implements InjectableApplication;
        // otherwise requireContext or the cast throws.
        val component = (requireContext().applicationContext as InjectableApplication).generatedComponent() as AppComponent2
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PostRatersViewModel(component.postRepository.get()) as T
        }
        // Scoped to this fragment, so the view model, with its page count and accumulated raters,
        // outlives view recreation and configuration changes; the factory runs only when none
        // exists yet.
        ViewModelProvider(this, factory)[PostRatersViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.value.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RaterAdapter(ActionDispatchFunction(this, 6))
        binding.value.raterList.layoutManager = LinearLayoutManager(requireContext())
        binding.value.raterList.adapter = adapter
        // Scrolling near the end may fire this repeatedly; the view model's loading and isLastPage
        // checks drop the extra requests.
        binding.value.raterList.addOnScrollListener(EndlessScrollListener { loadNextPage() })
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is started and restart when it starts again; each
            // StateFlow replays its current value then.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.value.raters.collectLatest { adapter.differ.submitList(it) } }
                launch {
                    viewModel.value.loading.collectLatest {
                        binding.value.progressRaters.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    viewModel.value.error.collectLatest { error ->
                        if (error != null) {
                            val messageId = error.messageId
                            if (messageId != null) showToast(messageId) else error.message?.let { showToastMessage(it) }
                            // Cleared after showing so a restarted collector does not toast the
                            // same error again; the null it emits is ignored by the check above.
                            viewModel.value.error.value = null
                        }
                    }
                }
            }
        }
        // The first page is loaded once per view model.
        if (viewModel.value.page == 0) loadNextPage()
    }

    private fun loadNextPage() {
        val vm = viewModel.value
        // Launched in viewModelScope so a page request finishes even if the view is destroyed
        // meanwhile; the user id goes in as an Int and PostRatersLoadAction turns it into a
        // string.
        vm.viewModelScope.launch { PostRatersLoadAction(vm, user.userId).invoke(this) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A plain list popup: back or a tap outside closes it.
        isCancelable = true
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback()
    }
}
