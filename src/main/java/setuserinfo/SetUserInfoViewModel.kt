package setuserinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.api.AccountApi
import app.network.api.UploadApi
import java.io.File
import java.util.UUID

class SetUserInfoViewModel(
    val authRepository: AccountApi,
    val filesRepository: UploadApi,
    val userInfoDatastore: UserInfoDatastore,
) : ViewModel() {
    val mutableState = MutableStateFlow(SetUserInfoState())
    val uiState: StateFlow<SetUserInfoState> = mutableState.asStateFlow()
    /**
     * While true, upload loading callbacks are ignored. Starting a registration resets it to
     * false.
     */
    var usernameChecked = false
    /**
     * This is false while a registration request is in flight, and its first result sets it back
     * to true.
     */
    var canRegister = true

    var username = ""
    var displayName = ""
    var firstName = ""
    var lastName = ""
    var acceptedTerms = true

    var uploadingPicture = false
    var pictureUploaded = false

    fun uploadProfilePicture(file: File) {
        uploadingPicture = true
        // A random UUID plus the current millis keeps names unique. A file without an extension
        // yields a name ending in ".".
        val pictureName = "${UUID.randomUUID()}${System.currentTimeMillis()}.${file.extension}"
        filesRepository.uploadProfilePicture(
            file = file,
            fileName = pictureName,
            success = {
                pictureUploaded = true
                viewModelScope.launch {
                    UploadPictureJob(this@SetUserInfoViewModel).run()
                }
            }, loading = { loading ->
                if (usernameChecked) return@uploadProfilePicture
                mutableState.update {
                    it.copy(loading = loading)
                }
            }
        )
    }

    inner class CreateUserResultCollector :
        FlowCollector<Response<Unit>> {
        override suspend fun emit(value: Response<Unit>) {
            // This is restored on any result, success or failure, so another attempt can run.
            canRegister = true
            val failure = when (value) {
                is Success -> {
                    val result: Unit = value.value
                    mutableState.update {
                        it.copy(navigate = result)
                    }
                    null
                }
                is Failure -> value
            }
            if (failure != null) {
                val error = failure.error
                mutableState.update {
                    it.copy(
                        errorMessage = error.message,
                        errorMessageId = error.messageId,
                        loading = false,
                    )
                }
            }
        }
    }

    class UploadPictureJob(
        private val viewModel: SetUserInfoViewModel,
    ) {
        suspend fun run() {
            viewModel.userInfoDatastore.setProfilePicturePath(viewModel.username)
            // Register only once the picture is uploaded and no registration is running
            if (viewModel.pictureUploaded && viewModel.canRegister) {
                // This is cleared before launching, so a second call arriving meanwhile skips
                // registering.
                viewModel.canRegister = false
                viewModel.viewModelScope.launch {
                    viewModel.usernameChecked = false
                    viewModel.mutableState.update {
                        it.copy(loading = true)
                    }
                    viewModel.authRepository.register(
                        username = viewModel.username,
                        firstName = viewModel.firstName,
                        lastName = viewModel.lastName,
                        termsAccepted = viewModel.acceptedTerms
                    ).collect(viewModel.CreateUserResultCollector())
                }
            }
        }
    }
}
