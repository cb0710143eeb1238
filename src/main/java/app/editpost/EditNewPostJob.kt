/*
 * Submits an edit of the view model's current post. It marks the state as loading, asks the
 * repository to edit the post with the given values, and hands each response to ResponseEmitter.
 * Because the class is a suspending function of a CoroutineScope, it can be passed where a
 * coroutine block is expected.
 */
package app.editpost

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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
) : suspend (CoroutineScope) -> Unit {
	constructor(
		viewModel: EditPostViewModel, content: String, isDraft: Boolean, isPublic: Boolean, allowComments: Boolean,
		notifyFriends: Boolean, isPinned: Boolean, location: String, tags: String, continuation: Continuation<*>?
	) : this(viewModel, content, isDraft, isPublic, allowComments, notifyFriends, isPinned, location, tags)

	override suspend fun invoke(scope: CoroutineScope) = run()

	suspend fun run() {
		viewModel.state.update {
			it.copy(isLoading = true)
		}
		viewModel.isSubmitting = false

		// Requires viewModel.post to be set, or the !! throws after loading has already been
		// switched on.
		return viewModel.repository
            .editPost(
                viewModel.post!!.identifier,
							this.content,
							this.isDraft,
							this.isPublic,
							this.allowComments,
							this.notifyFriends,
							this.isPinned,
							this.location,
							this.tags
            )
            .collect(ResponseEmitter(viewModel))
	}
}
