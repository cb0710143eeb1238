/*
 * Deletes one post through the post repository and feeds every response to DeletePostCollector.
 * The class is also a suspend function of CoroutineScope, so the object itself can serve as a
 * coroutine block.
 */
package app.profile

import com.torletor.memorial.domain.model.Post
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeletePostJob(
    private val viewModel: ProfileViewModel,
    private val post: Post,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. Invoking the object runs the same work as calling execute
     * directly.
     */
    override suspend fun invoke(p1: CoroutineScope) = execute()


    suspend fun execute() {

        // The deletion is keyed by the post's identifier together with its lat and lng
        // coordinates.
        viewModel.postRepository
            .deletePost(
                post.identifier,
                post.lat,
                post.lng
            )
            .collect(
                DeletePostCollector(viewModel)
            )
    }
}
