/*
 * Maps each stored preferences snapshot from the upstream flow to its location string.
 */
package com.torletor.memorial.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoMapFlow9(private val thisUnsafeTransform: Flow<Preferences>): Flow<String> {
  /**
   * Every collect starts its own upstream collection.
   */
  override suspend fun collect(collector: FlowCollector<String>) = thisUnsafeTransform.collect(UserInfoMapCollector9(collector))
}
