// OkHttp interceptor that puts the stored access token and user agent on every request.
package com.torletor.memorial.data.remote

import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends `Authorization: Bearer <access token>` in the form TokenAuthenticator uses after a
 * refresh, and the user agent stored by updateNewUserAgent. Before a user agent is stored, OkHttp's
 * own User-Agent stays.
 */
class AuthInterceptor(
    private val appSettingDatastore: AppSettingDatastore,
    private val userInfoDatastore: UserInfoDatastore,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // OkHttp calls interceptors on its own worker threads, so blocking here is allowed.
        val accessToken = runBlocking { userInfoDatastore.accessToken.first() }
        val userAgent = runBlocking { appSettingDatastore.userAgent.first() }
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer $accessToken")
        if (userAgent != null) request.header("User-Agent", userAgent)
        return chain.proceed(request.build())
    }
}
