/*
 * Reads phone numbers and display names from the device contacts provider, removes duplicates by
 * phone, appends them to phoneContacts and passes them to repository.checkContacts. Progress and
 * results are reported only through state: isLoading is set first and cleared when the list is
 * empty, on Success and on Failure. A wrapper class runs it as a suspend lambda.
 */
package app.ui.contacts

import android.provider.ContactsContract
import androidx.core.database.getStringOrNull
import com.torletor.memorial.R
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import com.torletor.memorial.ui.view.contacts.ContactActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.torletor.memorial.data.remote.services.ContactInfo as ContactEntry
import contacts.ContactViewModel


suspend fun ContactViewModel.getContacts(activity: ContactActivity) {
    state.update {
        it.copy(isLoading = true)
    }

    // A row missing either the normalized number or the name is skipped through continue, so it
    // never reaches this list.
    val c = mutableListOf<ContactEntry>()
    activity.contentResolver
        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME), null, null, null)?.let {
            // A null cursor skips this whole block, leaving the list empty and leading to the
            // empty-message path below.
            if (it.count > 0) {
                while (it.moveToNext()) {
                    val number = it
                        .getStringOrNull(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)) ?: continue
                    val name = it
                        .getStringOrNull(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) ?: continue
                    c.add(ContactEntry(number, name))
                }
            }
            it.close()
        }

    // If every row lacked a number, the list is empty, loading ends with contacts_empty set, and
    // checkContacts is never called.
    if (c.isEmpty()) {
        return state.update {
            it.copy(isLoading = false, emptyMessage = R.string.contacts_empty)
        }
    }

    // The first entry for each phone wins: rows (P, "A") then (P, "B") leave only (P, "A").
    val filtered = c
        .distinctBy { contact -> contact.phone }
    phoneContacts.addAll(filtered)

    repository.checkContacts(filtered).collect {
        // Each emission waits one second before the state changes, so loading stays shown at least
        // that long after a result arrives.
        delay(1_000)
        when (it) {
            is Success -> {
                state.update { c ->
                    c.copy(isLoading = false)
                }
            }
            is Failure -> {
                val error = it.error
                val message = error.message
                state.update { c ->
                    c.copy(
                        isLoading = false,
                        errorMessageId = error.messageId,
                        errorMessage = message
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/** Launchable form of [getContacts] for Java callers. */
class ContactViewModelGetContacts(
    private val viewModel: ContactViewModel, private val activity: ContactActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = viewModel.getContacts(activity)
}
