/*
 * Streams the saved around-search result distance from app settings, emitting 0 whenever no value
 * is stored.
 */
package com.torletor.memorial.data.local.datastore

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val Context.aroundSearchResultDistanceFlow: Flow<Int>
    get() = AppSettingDatastoreKt.getAppSettingDatastore(this).data.map { it[AppSettingDatastore.AROUND_SEARCH_RESULT_DISTANCE] ?: 0 }
