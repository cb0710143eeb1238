/*
 * Stores app-wide settings in a Preferences DataStore. Each setter runs one edit transaction that
 * writes a single key, and each public flow maps the store's data to one key's value. A key that
 * was never written, or has been removed, comes out as null. clear() drops the per-user keys and
 * marks the user logged out; APP_VERSION, USER_AGENT, LAST_LOCATION and APP_OPEN_COUNT keep their
 * values. logUserOut() empties userInfoDataStore first and then calls clear().
 */
package com.torletor.memorial.data.local.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class AppSettingDatastore(context: Context) {

    /**
     * Every key declared in AppSettingKeys is read and written in this store only.
     */
    private val settingsDataStore = AppSettingDatastoreKt.getAppSettingDatastore(context)

    // The user_info store, emptied on logout.
    private val userInfoDataStore = UserInfoDatastoreKt.getUserInfoDatastore(context)

    /**
     * A key is identified by its name together with its type, so each name here is used with a
     * single type only.
     */
    companion object AppSettingKeys {
        val APP_VERSION = intPreferencesKey("app_version")
        val USER_AGENT = stringPreferencesKey("user_agent")
        // FIREBASE CLOUD MESSAGING TOKEN
        val USER_FCM_TOKEN = stringPreferencesKey("fcm_token")
        val USER_FCM_TOKEN_SENT = booleanPreferencesKey("fcm_token_sent")
        val IMPORT_CONTACTS_SHOWN = booleanPreferencesKey("is_import_contacts_shown")
        val OPEN_CONTACTS_PAGE = booleanPreferencesKey("should_open_contacts_page")
        val LAST_LOCATION = stringPreferencesKey("last_location")
        val IS_LOGGED_IN = booleanPreferencesKey("is_logged_in")
        val AROUND_SEARCH_RESULT_DISTANCE = intPreferencesKey("around_search_result_distance")
        val ALL_TIME_PERMISSION_STATE = booleanPreferencesKey("all_the_time_permission_state")
        val APP_OPEN_COUNT = intPreferencesKey("app_open_count")
        val SHOULD_REFRESH_NEAREST = booleanPreferencesKey("should_refresh_nearest")
    }

    /**
     * The seven removals and the IS_LOGGED_IN write happen in one atomic edit, so collectors never
     * see a half-cleared state. IS_LOGGED_IN is set to false rather than removed, so isLoggedIn
     * emits false, not null, afterwards.
     */
    suspend fun clear() {
        settingsDataStore.edit {
            it.remove(IMPORT_CONTACTS_SHOWN)
            it.remove(OPEN_CONTACTS_PAGE)
            it.remove(USER_FCM_TOKEN_SENT)
            it.remove(USER_FCM_TOKEN)
            it.remove(AROUND_SEARCH_RESULT_DISTANCE)
            it.remove(ALL_TIME_PERMISSION_STATE)
            it.remove(SHOULD_REFRESH_NEAREST)
            it[IS_LOGGED_IN] = false
        }
    }

    /**
     * Logging out empties the user_info store (profile and tokens), then clears this store as
     * clear() does, which also sets IS_LOGGED_IN to false.
     */
    suspend fun logUserOut() {
        // The two stores are edited in separate transactions. If clear() throws, the user_info
        // store stays empty while this store keeps its values.
        userInfoDataStore.edit {
            it.clear()
        }
        clear()
    }

    /**
     * Writing 0 instead of removing the key makes appOpensCount emit 0 rather than null.
     */
    suspend fun resetAppOpensCount() {
        settingsDataStore.edit {
            it[APP_OPEN_COUNT] = 0
        }
    }

    suspend fun setAllTheTimePermissionState(state: Boolean) {
        settingsDataStore.edit {
            it[ALL_TIME_PERMISSION_STATE] = state
        }
    }
    suspend fun setAppVersion(version: Int) {
        settingsDataStore.edit {
            it[APP_VERSION] = version
        }
    }

    suspend fun setAroundSearchResultDistance(value: Int) {
        settingsDataStore.edit {
            it[AROUND_SEARCH_RESULT_DISTANCE] = value
        }
    }
    suspend fun setFcmToken(token: String) {
        settingsDataStore.edit {
            it[USER_FCM_TOKEN] = token
        }
    }

    suspend fun setFcmTokenSent(sent: Boolean) {
        settingsDataStore.edit {
            it[USER_FCM_TOKEN_SENT] = sent
        }
    }

    suspend fun setImportContactsShown(shown: Boolean) {
        settingsDataStore.edit {
            it[IMPORT_CONTACTS_SHOWN] = shown
        }
    }
    suspend fun setIsLoggedIn(loggedIn: Boolean) {
        settingsDataStore.edit {
            it[IS_LOGGED_IN] = loggedIn
        }
    }
    suspend fun setLastLocation(location: String) {
        settingsDataStore.edit {
            it[LAST_LOCATION] = location
        }
    }
    suspend fun setShouldRefreshNearest(refresh: Boolean) {
        settingsDataStore.edit {
            it[SHOULD_REFRESH_NEAREST] = refresh
        }
    }
    suspend fun setShouldShowContactPage(show: Boolean) {
        settingsDataStore.edit {
            it[OPEN_CONTACTS_PAGE] = show
        }
    }

    suspend fun setUserAgent(userAgent: String) {
        settingsDataStore.edit {
            it[USER_AGENT] = userAgent
        }
    }
    /**
     * The read and the write both happen inside one edit, and edits are serialized, so two
     * concurrent calls both count. A missing key counts as 0: a first call stores 1, and a call
     * right after resetAppOpensCount also stores 1.
     */
    suspend fun updateAppOpensCount() {
        settingsDataStore.edit {
            it[APP_OPEN_COUNT] = (it[APP_OPEN_COUNT] ?: 0) + 1
        }
    }

    /**
     * The store's data flow emits on a change to any key, and map does not drop repeats, so this
     * flow can emit the same token several times in a row.
     */
    val fcmToken = settingsDataStore.data.map { it[USER_FCM_TOKEN] }.flowOn(Dispatchers.IO)

    val fcmTokenSent = settingsDataStore.data.map { it[USER_FCM_TOKEN_SENT] }.flowOn(Dispatchers.IO)

    // The exception: appVersion emits -1 while its key is absent (CheckAppUpdated's first-run test).
    val appVersion = AppVersionFlow(settingsDataStore.data).flowOn(Dispatchers.IO)

    /**
     * Emits null until something writes IS_LOGGED_IN, and false after clear() or logUserOut().
     */
    val isLoggedIn = settingsDataStore.data.map { it[IS_LOGGED_IN] }.flowOn(Dispatchers.IO)

    val allTheTimePermissionState = settingsDataStore.data.map { it[ALL_TIME_PERMISSION_STATE] }
        .flowOn(Dispatchers.IO)

    /**
     * Emits null until updateAppOpensCount or resetAppOpensCount has run once.
     */
    val appOpensCount = settingsDataStore.data.map { it[APP_OPEN_COUNT] }.flowOn(Dispatchers.IO)

    val isImportContactsShown = settingsDataStore.data.map { it[IMPORT_CONTACTS_SHOWN] }
        .flowOn(Dispatchers.IO)

    val shouldShowContactPage = settingsDataStore.data.map { it[OPEN_CONTACTS_PAGE] }
        .flowOn(Dispatchers.IO)

    val lastLocation = settingsDataStore.data.map { it[LAST_LOCATION] }.flowOn(Dispatchers.IO)

    /**
     * Emits null both before the first set and after clear(), so collectors need their own
     * default.
     */
    val aroundSearchResultDistance = settingsDataStore.data.map { it[AROUND_SEARCH_RESULT_DISTANCE] }
        .flowOn(Dispatchers.IO)
    val shouldRefreshNearest = settingsDataStore.data.map { it[SHOULD_REFRESH_NEAREST] }
        .flowOn(Dispatchers.IO)
    /**
     * Unlike the other flows, this one has no flowOn, so the upstream read runs in the collector's
     * context.
     */
    val userAgent = settingsDataStore.data.map { it[USER_AGENT] }
}
