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
     * While true, an upload failure leaves the loading flag alone. Starting a registration resets
     * it to false.
     */
    @JvmField
    var usernameChecked = false
    /**
     * This is false while a registration request is in flight, and its first result sets it back
     * to true.
     */
    @JvmField
    var canRegister = true

    @JvmField
    var username = ""
    @JvmField
    var displayName = ""
    @JvmField
    var firstName = ""
    @JvmField
    var lastName = ""
    @JvmField
    var acceptedTerms = true

    @JvmField
    var uploadingPicture = false
    @JvmField
    var pictureUploaded = false

    /**
     * Path of the picked avatar's local copy (CallbackDispatcher). The submit click reads it as
     * displayName (is a picture picked?) and as username (the file to upload).
     */
    var profileImagePath: String
        get() = username
        set(value) {
            username = value
            displayName = value
        }

    /**
     * URL the upload host gave the avatar; sent as the profile picture on register.
     */
    var profilePicture: String? = null

    /**
     * The submit click stores the typed username in lastName and editing the field clears it, so
     * a non-empty lastName means the form was submitted.
     */
    val formSubmitted: Boolean
        get() = lastName.isNotEmpty()

    fun uploadProfilePicture(file: File) {
        uploadingPicture = true
        // A random UUID plus the current millis keeps names unique. A file without an extension
        // yields a name ending in ".".
        val pictureName = "${UUID.randomUUID()}${System.currentTimeMillis()}.${file.extension}"
        filesRepository.uploadProfilePicture(
            file,
            pictureName,
            { url ->
                pictureUploaded = true
                uploadingPicture = false
                profilePicture = url
                viewModelScope.launch {
                    UploadPictureJob(this@SetUserInfoViewModel).run()
                }
            }, { loading ->
                // The upload host reports a failure as a message id. Once the username was
                // checked, the failure leaves the loading flag as it is.
                uploadingPicture = false
                mutableState.update {
                    it.copy(loading = if (usernameChecked) it.loading else false, errorMessageId = loading)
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
            if (viewModel.pictureUploaded && viewModel.canRegister && viewModel.formSubmitted) {
                // This is cleared before launching, so a second call arriving meanwhile skips
                // registering.
                viewModel.canRegister = false
                viewModel.viewModelScope.launch {
                    viewModel.usernameChecked = false
                    viewModel.mutableState.update {
                        it.copy(loading = true)
                    }
                    // profilePicture, nickname (firstNameInput), username (usernameInput), isGhost
                    viewModel.authRepository.register(
                        viewModel.profilePicture,
                        viewModel.firstName,
                        viewModel.lastName,
                        viewModel.acceptedTerms
                    ).collect(viewModel.CreateUserResultCollector())
                }
            }
        }
    }
}
