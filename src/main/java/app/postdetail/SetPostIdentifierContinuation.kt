package app.postdetail

/**
 * Only returns the repository's flow for this identifier; nothing is stored.
 */
@Suppress("RedundantSuspendModifier")
private suspend fun PostDetailViewModel.setPostIdentifier(postIdentifier: String) = postRepository.getPostFlow(postIdentifier)
