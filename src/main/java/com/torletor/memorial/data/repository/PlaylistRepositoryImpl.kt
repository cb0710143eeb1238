/*
 * Turns each playlist call on PlaylistApi into a cold Flow that emits one result, so callers get a
 * Success or Failure value instead of a raw HTTP response or a thrown exception. Every method
 * follows the same path. It calls the API on Dispatchers.IO and maps a successful body through the
 * data mappers into a domain model. A non-successful status becomes a RequestError carrying a
 * string resource id, and a thrown exception becomes the generic error after it is logged to
 * Crashlytics. Creating or removing a playlist also sets the shared refresh-nearest flag in
 * AppSettingDatastore, and nothing runs until a flow is collected.
 */
package com.torletor.memorial.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torletor.memorial.R
import com.torletor.memorial.data.Failure
import com.torletor.memorial.data.FailureWithData
import com.torletor.memorial.data.JustSuccess
import com.torletor.memorial.data.RequestError
import com.torletor.memorial.data.RequestErrorWithData
import com.torletor.memorial.data.Response
import com.torletor.memorial.data.ResponseWithData
import com.torletor.memorial.data.Success
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.mapper.toCreatedPlaylist
import com.torletor.memorial.data.mapper.toPlaylist
import com.torletor.memorial.data.mapper.toPlaylistItem
import com.torletor.memorial.data.mapper.toPlaylistMusic
import com.torletor.memorial.data.mapper.toUpdatedPlaylist
import com.torletor.memorial.data.remote.dto.CanCreatePlaylistErr
import com.torletor.memorial.data.remote.services.PlaylistApi
import com.torletor.memorial.domain.model.CreatedPlaylist
import com.torletor.memorial.domain.model.Playlist
import com.torletor.memorial.domain.model.PlaylistItem
import com.torletor.memorial.domain.model.PlaylistMusic
import com.torletor.memorial.domain.model.UpdatedPlaylist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import app.network.api.PlaylistApi2

/**
 * Holds no state of its own: playlistApi makes every request, and appSettingDatastore only
 * receives the refresh flag written by createPlaylist and removePlaylist.
 */
class PlaylistRepositoryImpl(
    private val playlistApi: PlaylistApi,
    private val appSettingDatastore: AppSettingDatastore
) : PlaylistApi2 {
    /**
     * Declared without override, unlike the other methods; the raw response is first converted by
     * mapToWithData, and the when handles two cases: JustSuccess is re-emitted as
     * JustSuccess(Unit), and FailureWithData passes its error through unchanged.
     */
    suspend fun canCreatePlaylist(): Flow<ResponseWithData<Unit, CanCreatePlaylistErr>> {
        return flow<ResponseWithData<Unit, CanCreatePlaylistErr>> {
            when (val response = playlistApi.canCreatePlaylist().mapToWithData()) {
                is JustSuccess -> emit(JustSuccess(Unit))
                is FailureWithData -> emit(FailureWithData(response.error))
            }
        }.catch { e ->
            e.printStackTrace()
            // Any exception from the request or the conversion is printed and recorded, then
            // replaced by one generic FailureWithData, so the flow completes normally instead of
            // failing.
            FirebaseCrashlytics.getInstance().recordException(e)
            // Because catch sits upstream of retry(2), request errors are already handled before
            // retry sees them; retry re-collects at most twice only when an exception gets past
            // catch, and flowOn moves everything above it onto Dispatchers.IO.
            emit(FailureWithData(RequestErrorWithData(errorMessage = R.string.some_error_happened)))
        }.retry(2).flowOn(Dispatchers.IO)
    }

    override suspend fun createPlaylist(
        title: String,
        lat: Float,
        lng: Float
    ): Flow<Response<CreatedPlaylist>> {
        return flow<Response<CreatedPlaylist>> {
            playlistApi.createPlaylist(title, lat, lng).also { response ->
                if (response.isSuccessful) {
                    // body()!! throws when a successful response has no body; catch then emits the
                    // generic failure in place of a Success.
                    emit(Success(response.body()!!.toCreatedPlaylist()))
                } else {
                    emit(
                        Failure(RequestError(errorMessage = R.string.some_error_happened))
                    )
                }
            }
            // Runs after either emission, so the refresh flag is set whether or not the server
            // accepted the playlist; it is skipped only when an exception jumps to catch.
            appSettingDatastore.setShouldRefreshNearest(true)
        }.catch { e ->
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Failure(RequestError(errorMessage = R.string.some_error_happened)))
        }.retry(2).flowOn(Dispatchers.IO)
    }

    override suspend fun fixPlaylist(identifier: String): Flow<Response<Unit>> {
        return flow<Response<Unit>> {
            playlistApi.fixPlaylist(identifier).also { response ->
                if (response.isSuccessful) {
                    emit(Success(Unit))
                } else {
                    emit(
                        if (response.code() == 500) {
                            Failure(RequestError(errorMessage = R.string.network_conflict_message))
                        } else {
                            Failure(RequestError(errorMessage = R.string.some_error_happened))
                        }
                    )
                }
            }
        }.catch { e ->
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Failure(RequestError(errorMessage = R.string.some_error_happened)))
        }.retry(2).flowOn(Dispatchers.IO)
    }

    override suspend fun getPlaylist(identifier: String): Flow<Response<Playlist>> {
        return flow<Response<Playlist>> {
            playlistApi.getPlaylist(identifier).also { response ->
                if (response.isSuccessful) {
                    emit(Success(response.body()!!.toPlaylist()))
                } else {
                    emit(
                        Failure(RequestError(errorMessage = R.string.some_error_happened))
                    )
                }
            }
        }.catch { e ->
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Failure(RequestError(errorMessage = R.string.some_error_happened)))
        }.retry(2).flowOn(Dispatchers.IO)
    }

    /**
     * The list is mapped element by element, so an empty body yields a Success with an empty list
     * rather than a Failure.
     */
    override suspend fun getPlaylists(): Flow<Response<List<PlaylistItem>>> {
        return flow<Response<List<PlaylistItem>>> {
            playlistApi.getPlaylists().also { response ->
                if (response.isSuccessful) {
                    emit(
                        Success(
                            response.body()!!.map { playlistItemResponse -> playlistItemResponse.toPlaylistItem() }
                        )
                    )
                } else {
                    emit(
                        Failure(RequestError(errorMessage = R.string.some_error_happened))
                    )
                }
            }
        }.catch { e ->
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Failure(RequestError(errorMessage = R.string.some_error_happened)))
        }.retry(2).flowOn(Dispatchers.IO)
    }

    override suspend fun insertMusic(
        identifier: String,
        title: String,
        artists: String,
        url: String
    ): Flow<Response<PlaylistMusic>> {
        return flow<Response<PlaylistMusic>> {
            // The four arguments go to the API unchanged and in this order, and a successful body
            // becomes a single PlaylistMusic.
            playlistApi.insertMusic(
                identifier,
                title,
                artists,
                url
            ).also { response ->
                if (response.isSuccessful) {
                    emit(Success(response.body()!!.toPlaylistMusic()))
                } else {
                    emit(
                        Failure(RequestError(errorMessage = R.string.some_error_happened))
                    )
                }
            }
        }.catch { e ->
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Failure(RequestError(errorMessage = R.string.some_error_happened)))
        }.retry(2).flowOn(Dispatchers.IO)
    }

    override suspend fun removePlaylist(identifier: String): Flow<Response<Unit>> {
        return flow<Response<Unit>> {
            playlistApi.removePlaylist(identifier).also { response ->
                if (response.isSuccessful) {
                    // A successful removal flags a refresh before its result is emitted, and ends here
                    appSettingDatastore.setShouldRefreshNearest(true)
                    emit(Success(Unit))
                    // return@flow ends the builder here, so the refresh call after the also block
                    // does not run a second time for a success.
                    return@flow
                } else {
                    emit(
                        when (response.code()) {
                            // 404 and 500 each get their own message; any other failing status,
                            // e.g. 400, gets the generic one.
                            404 -> Failure(RequestError(errorMessage = R.string.playlist_not_found_message))
                            500 -> Failure(RequestError(errorMessage = R.string.network_conflict_message))
                            else -> Failure(RequestError(errorMessage = R.string.some_error_happened))
                        }
                    )
                }
            }
            // Reached only after a non-successful response, so a failed removal still sets the
            // refresh flag, after its Failure has been emitted.
            appSettingDatastore.setShouldRefreshNearest(true)
        }.catch { e ->
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Failure(RequestError(errorMessage = R.string.some_error_happened)))
        }.retry(2).flowOn(Dispatchers.IO)
    }

    override suspend fun removePlaylistMusic(
        identifier: String,
        musicId: Int
    ): Flow<Response<Unit>> {
        return flow<Response<Unit>> {
            // musicId is sent as its decimal string, e.g. 42 becomes "42".
            playlistApi.removePlaylistMusic(
                identifier,
                musicId.toString()
            ).also { response ->
                if (response.isSuccessful) {
                    emit(Success(Unit))
                } else {
                    emit(
                        when (response.code()) {
                            // Uses the same status-to-message mapping as removePlaylist, but this
                            // method never writes the refresh flag.
                            404 -> Failure(RequestError(errorMessage = R.string.playlist_not_found_message))
                            500 -> Failure(RequestError(errorMessage = R.string.network_conflict_message))
                            else -> Failure(RequestError(errorMessage = R.string.some_error_happened))
                        }
                    )
                }
            }
        }.catch { e ->
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Failure(RequestError(errorMessage = R.string.some_error_happened)))
        }.retry(2).flowOn(Dispatchers.IO)
    }

    override suspend fun updatePlaylist(
        identifier: String,
        title: String,
        lat: Float,
        lng: Float
    ): Flow<Response<UpdatedPlaylist>> {
        return flow<Response<UpdatedPlaylist>> {
            playlistApi.updatePlaylist(
                identifier,
                title,
                lat,
                lng
            ).also { response ->
                if (response.isSuccessful) {
                    // Unlike createPlaylist, a successful update leaves the refresh-nearest flag
                    // untouched.
                    emit(Success(response.body()!!.toUpdatedPlaylist()))
                } else {
                    emit(
                        Failure(RequestError(errorMessage = R.string.some_error_happened))
                    )
                }
            }
        }.catch { e ->
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            // As in every method here, the exception is recorded and swallowed, so collectors see
            // one Failure followed by normal completion.
            emit(Failure(RequestError(errorMessage = R.string.some_error_happened)))
        }.retry(2).flowOn(Dispatchers.IO)
    }
}

// RequestError under the argument name this file passes; the class itself takes message and messageId.
private fun RequestError(errorMessage: Int) = RequestError(messageId = errorMessage)
/**
 * Same adapter for the error type that canCreatePlaylist's catch emits, with its type argument
 * fixed to Nothing.
 */
private fun RequestErrorWithData(errorMessage: Int) = RequestErrorWithData<Nothing>(messageId = errorMessage)
