/*
 * Saves the given location string as the last location in the view model's settings datastore.
 */
package app.home

class SetLastLocationCoroutine(private val viewModel: HomeViewModel, private val location: String) {

     suspend operator fun invoke(){
          viewModel.appSettingDatastore.setLastLocation(location)
    }
}
