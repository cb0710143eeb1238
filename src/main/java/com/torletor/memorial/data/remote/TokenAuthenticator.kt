package com.torletor.memorial.data.remote

import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.data.remote.services.AuthApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** An OkHttp authenticator that attempts to refresh expired authentication tokens. */
class TokenAuthenticator(
    private val appSettingDatastore: AppSettingDatastore,
    private val userInfoDatastore: UserInfoDatastore,
    private val api: AuthApi,
) : Authenticator {
    //pourpose of this variable is when n request calls at the same time and
    //just one of them can get a refreshToken from api-server and others must wait for it
    private var isInFetchingProcess = false
    /**
     * Empty until a refresh succeeds; once set, a call that failed with an older token reuses it
     * without calling the api again, and a call that failed with it refreshes again.
     */
    private var newFetchedToken = ""

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request

        // Callers arriving mid-refresh poll every 200 ms, then retry with the stored token.
        if (isInFetchingProcess) {
            //wait for other thread which is in fetching process
            while (isInFetchingProcess) {
                runBlocking { delay(200) } //wait for get response in an interval
            }
            return request.newBuilder()
                .header("Authorization", "Bearer $newFetchedToken")
                .build()
        }

        if (newFetchedToken.isNotEmpty() && request.header("Authorization") != "Bearer $newFetchedToken") {
            return request.newBuilder()
                .header("Authorization", "Bearer $newFetchedToken")
                .build()
        }

        // Set before reading the refresh token so concurrent callers wait instead of refreshing
        // too.
        isInFetchingProcess = true

        val refreshToken = runBlocking {
            userInfoDatastore.getRefreshToken().first()
        }

        if (refreshToken.isNotEmpty()) {
            try {
                val result = runBlocking {
                    api.refreshToken(refreshToken)
                }

                if (result.isSuccessful) {
                    // A missing body or token throws here and is caught below, ending in null.
                    val body = result.body()!!
                    newFetchedToken = body.newToken!!
                    // Cleared before persisting so waiting callers resume with the in-memory
                    // token.
                    isInFetchingProcess = false
                    runBlocking {
                        userInfoDatastore.setAccessToken(newFetchedToken)
                    }

                    return request.newBuilder()
                        .header("Authorization", "Bearer $newFetchedToken")
                        .build()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Null tells OkHttp to stop retrying and deliver the 401 response as is.
        isInFetchingProcess = false
        return null
    }
}
