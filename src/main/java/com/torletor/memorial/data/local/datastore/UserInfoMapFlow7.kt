package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoMapFlow7(private val thisUnsafeTransform: Flow<Preferences>): Flow<String> {
  /**
   * Each collect call wraps the downstream collector in a new AccessTokenFlowCollector.
   */
  override suspend fun collect(collector: FlowCollector<String>) = thisUnsafeTransform.collect(AccessTokenFlowCollector(collector))
}
