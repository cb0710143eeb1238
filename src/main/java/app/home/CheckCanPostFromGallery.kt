/*
 * Asks whether gallery posting is allowed and hands each answer to GalleryPostCollector.
 */
package app.home

class CheckCanPostFromGallery(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.postRepository.canPostFromGallery()
            .collect(GalleryPostCollector(viewModel))
    }
}
