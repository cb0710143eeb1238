/*
 * Gets the repository's flow for a post by its identifier without collecting it. The wrapper class
 * exposes this call as a suspend block that takes a CoroutineScope and returns the Flow<Post?>,
 * which the caller must collect.
 */
package app.postdetail

import kotlin.coroutines.Continuation
import com.torletor.memorial.domain.model.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

@Suppress("RedundantSuspendModifier")
private suspend fun PostDetailViewModel.setPostIdentifier(postIdentifier: String) = postRepository.getPostFlow(postIdentifier)

/** Block form of [setPostIdentifier]: run with runBlocking, it returns the post flow. */
class SetPostIdentifierContinuation(
    private val viewModel: PostDetailViewModel,
    private val postIdentifier: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Flow<Post?> {
    override suspend fun invoke(scope: CoroutineScope): Flow<Post?> = viewModel.setPostIdentifier(postIdentifier)
}
