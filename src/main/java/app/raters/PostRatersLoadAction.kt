// Loads the next raters page of PostRatersFragment (launched from the dialog and from NavigationClickListener kind 9).
package app.raters

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PostRatersLoadAction(
    private val viewModel: PostRatersViewModel,
    private val id: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadNextPage(id.toString())
}
