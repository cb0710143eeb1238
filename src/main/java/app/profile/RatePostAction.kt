// Launchable rate action for ProfileActivity's posts: rates the post through ProfileViewModel.
package app.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RatePostAction(
    private val viewModel: ProfileViewModel,
    private val rating: Int,
    private val postId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = viewModel.rateThePost(rating, postId)
}
