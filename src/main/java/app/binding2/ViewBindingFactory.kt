/*
 * Packs several small screen actions into one no-argument function object. The integer given at
 * construction selects which action invoke runs and which type the held component is cast to. Some
 * actions return a view binding inflated from the component's layoutInflater, or the AudioManager
 * system service. The others run for their effect and return Unit. Paging and the username check
 * launch coroutines in the view model's scope, so that work continues after invoke returns. The
 * private extensions at the end adapt the calls made here to the members the classes provide.
 */
package app.binding2

import android.content.ComponentCallbacks
import android.content.Context
import android.media.AudioManager
import android.view.View
import androidx.lifecycle.viewModelScope
import com.torletor.memorial.service.SnapService
import com.torletor.memorial.ui.view.edit_profile.EditProfileActivity
import com.torletor.memorial.ui.view.home.HomeActivity
import com.torletor.memorial.ui.view.notification.NotificationActivity
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity
import com.torletor.memorial.ui.view.profile.ProfileActivity
import com.torletor.memorial.ui.view.user_list.UserListActivity
import app.ui.binding.DualActionBinding
import app.ui.binding.HtmlContentBinding as HtmlBinding
import databinding.NotificationBinding
import app.ui.binding.PermissionLayoutBinding as PermissionBinding
import app.ui.binding.PostRatersBinding
import app.dialog.DualActionDialog
import app.dialog.HtmlDialog
import app.dialog.PermissionDialog
import app.raters.PostRatersFragment
import app.ui.updateplaylist.UpdatePlaylistDialog
import app.editprofile.CallbackDispatcher
import app.editprofile.UsernameCheckContinuation
import app.media.AppUtilsKt
import app.view.hide
import kotlinx.coroutines.launch
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.profile.ProfileViewModel

class ViewBindingFactory(private val activity: ComponentCallbacks, private val ts: Int) : () -> Any {
  // The action performed is selected by [ts] at construction.
  override fun invoke(): Any {
    // Each branch casts to a fixed type, so a value paired with the wrong component throws
    // ClassCastException. Any value outside 0 to 9, including negatives, takes the profile branch.
    return when (ts) {
      0 -> loadMoreUsers(activity as UserListActivity)
      1 -> audioManager(activity as SnapService)
      2 -> inflateDualAction(activity as DualActionDialog)
      3 -> inflatePermission(activity as PermissionDialog)
      4 -> inflateHtml(activity as HtmlDialog)
      5 -> inflatePostRaters(activity as PostRatersFragment)
      6 -> checkUsername(activity as EditProfileActivity)
      7 -> requestBatteryExemption(activity as HomeActivity)
      8 -> inflateNotification(activity as NotificationActivity)
      9 -> showUpdatePlaylist(activity as PlaylistDetailActivity)
      else -> refreshProfile(activity as ProfileActivity)
    }
  }

  companion object {
    private fun loadMoreUsers(activity: UserListActivity) {
      with(activity) {
        with(viewModel) {
          // The next page is fetched only when no load is running and more pages remain. Repeated
          // scroll triggers therefore do not start overlapping fetches.
          if (!loading && hasMore) {
            viewModelScope.launch {
              FetchListCoroutine(viewModel).run()
            }
          }
        }
      }
    }

    private fun audioManager(activity: SnapService): AudioManager {
      return activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private inline fun inflateDualAction(activity: DualActionDialog): DualActionBinding {
      with(activity) {
        return DualActionBinding.inflate(layoutInflater)
      }
    }

    private inline fun inflatePermission(activity: PermissionDialog): PermissionBinding {
      with(activity) {
        return PermissionBinding.inflate(layoutInflater)
      }
    }

    private inline fun inflateHtml(activity: HtmlDialog): HtmlBinding {
      with(activity) {
        return HtmlBinding.inflate(layoutInflater)
      }
    }

    private inline fun inflatePostRaters(activity: PostRatersFragment): PostRatersBinding {
      with(activity) {
        return PostRatersBinding.inflate(layoutInflater)
      }
    }

    private fun checkUsername(activity: EditProfileActivity) {
      val newText = activity.binding.nameInput.text.toString().trim()
      // The trimmed text must differ from the current username and have at least 5 characters. For
      // example, with the stored name "alex_9", an input of " alex_9 " trims to the same name and
      // does nothing. An input of "bob" is rejected because 3 is less than 5.
      if (newText.isNotEmpty() && newText != activity.viewModel.username && newText.length >= 5) {
        with(activity) {
          with(viewModel) {
            // Editing is turned off and both error labels are made INVISIBLE, which keeps their
            // space in the layout, before the asynchronous check starts.
            editable = false
          }
        }
        with(activity) {
          with(binding) {
            nameError.visibility = View.INVISIBLE
            usernameError.visibility = View.INVISIBLE
          }
        }
        with(activity) {
          hide(binding.nameField)
        }
        with(activity) {
          with(viewModel) {
            viewModelScope.launch {
              // this@with resolves to the innermost with receiver, the view model, and the check
              // runs in that view model's scope.
              UsernameCheckContinuation(this@with, newText).run()
            }
          }
        }
      }
    }

    private fun requestBatteryExemption(activity: HomeActivity) {
      with(activity) {
        requestBatteryOptimizationExemption()
      }
    }

    private inline fun inflateNotification(activity: NotificationActivity): NotificationBinding {
      with(activity) {
        return NotificationBinding.inflate(layoutInflater)
      }
    }

    private fun showUpdatePlaylist(activity: PlaylistDetailActivity) {
      // The playlist must already be loaded, because !! throws if it is still null.
      val playlist = activity.viewModel.playlist!!
      UpdatePlaylistDialog(playlist, CallbackDispatcher(activity, 2))
        .show(activity.supportFragmentManager)
    }

    private fun refreshProfile(activity: ProfileActivity) {
      with(activity) {
        with(viewModel) {
          refresh()
        }
      }
    }
  }
}

// Bridges from the names the branches above use to the members the classes have.
private val UserListViewModel.loading: Boolean
  get() = isLoading

private fun HomeActivity.requestBatteryOptimizationExemption() =
  AppUtilsKt.requestBatteryOptimizationExemption(this)

private fun hide(view: View) = view.hide()

private suspend fun UsernameCheckContinuation.run() = invoke()

/**
 * Shows the dialog with a null fragment tag.
 */
private fun DialogFragment.show(manager: FragmentManager) = show(manager, null)

/**
 * Refreshing a profile reloads its posts.
 */
private fun ProfileViewModel.refresh() = loadPosts()
