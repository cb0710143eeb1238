package app.editprofile

import androidx.lifecycle.ViewModel
import app.network.api.AccountApi
import app.network.api.UploadApi
import app.network.api.UserProfileApi
import app.util.CoroutineUtils
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.data.local.db.dao.DaoCallbackRouter
import com.torletor.memorial.domain.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.util.UUID

class EditProfileViewModel(
    val profileRepository: UserProfileApi,
    val authRepository: AccountApi,
    val filesRepository: UploadApi,
    val userInfoDatastore: UserInfoDatastore
): ViewModel(){

    /**
     * Set by ProfileLoadContinuation; reading it before then throws.
     */
    lateinit var myProfile: User
    var nickname = ""
    var username = ""
    var bio = ""
    var profilePicturePath = ""
    var ghost = true
    var editable = true
    var uploading = false
    /**
     * When set, a finished picture upload also runs saveProfile.
     */
    var profileUpdatePending = false
    val state = MutableStateFlow(ProfileUiState())
    val stateFlow = state.asStateFlow()

    /**
     * loading is cleared on both outcomes. Success sets finished, which closes the screen.
     */
    suspend fun saveProfile() {
        state.update { it.copy(loading = true) }
        // The phone number comes from the datastore, not from the edited input.
        val phoneNumber = CoroutineUtils.first(userInfoDatastore.getPhoneNumber())
        val result = CoroutineUtils.first(flow = profileRepository.updateProfile(
            phoneNumber,
            bio,
            username,
            ghost,
            profilePicturePath


        ))
         when(result){
            is Success ->{
                state.update { it.copy(loading = false, finished = result.value) }
            }
            is Failure ->{
                state.update {
                    it.copy(
                        message = result.error.message,
                        messageId = result.error.messageId,
                        loading = false
                    )
                }
            }
        }
    }


    /**
     * Stores the uploaded picture path, then saves the profile only if profileUpdatePending is
     * set.
     */
    class UploadProfilePictureContinuation(
        private val viewModel: EditProfileViewModel,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
    ) : suspend (CoroutineScope) -> Unit {
        // Launchable form for DaoCallbackRouter: `new UploadProfilePictureContinuation(vm, null)`.
        override suspend fun invoke(scope: CoroutineScope) = invoke()

        suspend operator fun invoke(){
            viewModel.userInfoDatastore.setProfilePicturePath(viewModel.profilePicturePath)
            if(viewModel.profileUpdatePending){
                viewModel.saveProfile()
            }
        }
    }

    fun uploadProfilePicture(file: File){
        uploading = true
        // A random UUID keeps names from colliding and the extension is kept: photo.jpg becomes
        // <uuid>.jpg, and a file with no extension gets a trailing dot.
        val fileName = "${UUID.randomUUID()}.${file.extension}"
        // CallbackDispatcher kind 0 clears uploading when it is called.
        filesRepository.uploadProfilePicture(
            file,
            fileName,
            DaoCallbackRouter(this,2) as (String) -> Unit,
            CallbackDispatcher(this,0)
        )
    }

}
