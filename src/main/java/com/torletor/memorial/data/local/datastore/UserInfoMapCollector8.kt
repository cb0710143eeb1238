package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import com.torletor.memorial.data.local.datastore.UserInfoDatastore.UserInfoKeys
import kotlinx.coroutines.flow.FlowCollector

// Emits the stored refresh token, or an empty string when none is stored.
class UserInfoMapCollector8(private val thisUnsafeFlow: FlowCollector<String>): FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // A missing key emits "" instead of null, so an absent token looks the same as an empty one
    // downstream.
    this.thisUnsafeFlow.emit(value[UserInfoKeys.USER_REFRESH_TOKEN] ?: "")
  }
}
