/*
 * Unfollows the user with the given id and suspends until the repository's response flow
 * completes, passing each response to UnFollowCollector.
 */
package app.postslist

class UnFollowJob(
    private val viewModel: PostsListViewModel,
    private val userId: Int
) {

    suspend fun execute() {
        viewModel.userRepository
            .unFollowUser(userId)
            .collect(
                UnFollowCollector(viewModel)
            )
    }
}
