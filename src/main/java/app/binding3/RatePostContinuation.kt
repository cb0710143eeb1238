package app.binding3

suspend fun ratePost(viewModel: UserProfileViewModel, postId: Int, rating: String) {
    // Suspends until the rating flow completes. Each emission goes to RatePostCollector.
    viewModel.postRepository.ratePost(postId, rating).collect(RatePostCollector(viewModel))
}
