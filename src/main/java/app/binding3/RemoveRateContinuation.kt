package app.binding3

suspend fun removeRate(viewModel: UserProfileViewModel, postRateId: String) {
    // Suspends until the delete flow completes. Each emission goes to RemoveRateCollector.
    viewModel.postRepository
        .deletePostRate(postRateId)
        .collect(RemoveRateCollector(viewModel))
}
