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
    // The save click (MixedClickListener kind 12) reads and writes these as Java fields.
    @JvmField
    var username = ""
    @JvmField
    var bio = ""
    var profilePicturePath = ""
        set(value) {
            field = value
            imageUrl = value
        }
    @JvmField
    var ghost = true
    @JvmField
    var editable = true
    @JvmField
    var uploading = false
    /**
     * When set, a finished picture upload also runs saveProfile.
     */
    @JvmField
    var profileSaveQueued = false

    /** Local path of the photo picked for upload; empty while none was picked. */
    @JvmField
    var imagePath = ""

    /** Url of the uploaded photo; emptied when a new photo is picked, set when its upload ends. */
    @JvmField
    var imageUrl = ""

    /** Setter DaoCallbackRouter calls when an upload ends. */
    fun setUploading(value: Boolean) {
        uploading = value
    }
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
     * Stores the uploaded picture path, then saves the profile only if profileSaveQueued is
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
            if(viewModel.profileSaveQueued){
                viewModel.saveProfile()
            }
        }
    }

    fun uploadProfilePicture(file: File){
        uploading = true
        imagePath = file.path
        imageUrl = ""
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
