/*
 * Applies the gallery-post check: success stores the price and opens the image picker; failure
 * keeps the picker closed and shows the error message as a dialog.
 */
package app.home

import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GalleryPostCollector(private val viewModel: HomeViewModel) :
    FlowCollector<Response<Number>> {
    override suspend fun emit(value: Response<Number>) {
        when (value) {
            is Success -> {
                viewModel.galleryPrice = value.value.toInt()
                viewModel.uiState.update {
                    it.copy(showImagePicker = true)
                }
            }

            is Failure -> with(value.error) {
                // sharedImageUri reads this same field, so a failure also drops any shared image.
                viewModel.pendingError = ""
                viewModel.uiState.update {
                    it.copy(
                        showImagePicker = false,
                        dialogMessage = message
                    )
                }
            }
        }
    }
}
