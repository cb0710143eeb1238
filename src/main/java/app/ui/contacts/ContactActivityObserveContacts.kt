/*
 * Collects the view model's contacts stream for as long as the calling coroutine runs, hides the
 * placeholder and makes the adapter mirror each emitted list, with a wrapper class that runs it as
 * a suspend lambda.
 */
package app.ui.contacts

import android.view.View
import com.torletor.memorial.ui.view.contacts.ContactActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ContactActivity.observeContacts() {
    viewModel.contacts.collect {
        if (it.isEmpty()) {
            // On an empty list the placeholder is hidden only if the empty view is already
            // visible; otherwise it keeps its visibility.
            if (binding.emptyView.visibility == View.VISIBLE) {
                binding.placeholderView.visibility = View.GONE
            }
        } else {
            binding.placeholderView.visibility = View.GONE
        }

        // Clearing before adding means the adapter holds exactly the latest emission, never a
        // merge with older lists.
        mAdapter.contacts.let { c ->
            c.clear()
            c.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }
}

/** Launchable form of [observeContacts] for Java callers. */
class ContactActivityObserveContacts(
    private val activity: ContactActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = activity.observeContacts()
}
