package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import com.torletor.memorial.data.local.datastore.UserInfoDatastore.UserInfoKeys
import kotlinx.coroutines.flow.FlowCollector

// Emits the stored location, or an empty string when none is stored.
class UserInfoMapCollector9(private val thisUnsafeFlow: FlowCollector<String>): FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // A missing key emits "", so an absent location looks the same as an empty one.
    this.thisUnsafeFlow.emit(value[UserInfoKeys.USER_LOCATION] ?: "")
  }
}
