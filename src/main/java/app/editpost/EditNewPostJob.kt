package app.editpost

import kotlinx.coroutines.flow.update

class EditNewPostJob(
    private val viewModel: EditPostViewModel,
	private val content: String,
	private val isDraft: Boolean,
	private val isPublic: Boolean,
	private val allowComments: Boolean,
	private val notifyFriends: Boolean,
	private val isPinned: Boolean,
	private val location: String,
	private val tags: String
) {
	/**
	 * Loading is marked before the request, and ResponseEmitter handles the repository's
	 * emissions.
	 */
	suspend fun run() {
		viewModel.state.update {
			it.copy(isLoading = true)
		}
		viewModel.isSubmitting = false

		return viewModel.repository
            .editPost(
                id = viewModel.post!!.identifier,
							content = this.content,
							isDraft = this.isDraft,
							isPublic = this.isPublic,
							allowComments = this.allowComments,
							notifyFriends = this.notifyFriends,
							isPinned = this.isPinned,
							location = this.location,
							tags = this.tags
            )
            .collect(ResponseEmitter(viewModel))
	}
}
