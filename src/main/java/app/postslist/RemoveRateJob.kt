/*
 * Removes the rating on a post and suspends until the repository's response flow completes,
 * handing each response to RemoveRateCollector.
 */
package app.postslist

class RemoveRateJob(
    private val viewModel: PostsListViewModel,
    private val postId: String
) {

    suspend fun execute() {
        viewModel.postRepository.deletePostRate(postId).collect(
            RemoveRateCollector(viewModel)
        )
    }
}
