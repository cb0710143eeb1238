package app.profile

import com.torletor.memorial.domain.model.Post

class DeletePostJob(
    private val viewModel: ProfileViewModel,
    private val post: Post
) {

    suspend fun execute() {

        // The location is passed with the identifier, and the repository takes all three.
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
