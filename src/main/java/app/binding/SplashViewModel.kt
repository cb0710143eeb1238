/*
 * Holds the splash screen's settings store and database, plus a rendezvous channel that carries
 * login states from LoginCheckTask to SplashStateCollector. Because receiveAsFlow is used, each
 * value goes to only one collector.
 */
package app.binding

import androidx.lifecycle.ViewModel
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.db.AppDatabase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class SplashViewModel(
  val appSettingDatastore: AppSettingDatastore,
  val appDatabase: AppDatabase,
) : ViewModel() {
  val channel = Channel<LoginSearchViewModel>()
  val stateFlow: Flow<LoginSearchViewModel> = channel.receiveAsFlow()

  /**
   * LoginCheckTask calls this before reading the login state, so each launch starts with no
   * around-search rows and a distance of 0.
   */
  suspend fun resetAroundSearch() {
    appDatabase.zalmeVexDao().clearZalmeVex()
    appSettingDatastore.setAroundSearchResultDistance(0)
  }
}
