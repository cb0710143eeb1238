/*
 * Turns a fixed host object and an int kind into the behaviour of one Kotlin Function1 callback.
 * invoke casts the host and the argument to the types that kind expects, then opens a profile or
 * playlist screen, formats a collection element, or hands a matching device track to the playlist
 * view model. The profile branches put two extras in the Intent, "user_profile" and "user_id", and
 * fill only one side: a parcelable profile goes with -1, and a numeric id goes with a null
 * profile. Host and kind are only checked by the casts inside invoke, so a mismatched pair fails
 * with ClassCastException when the callback runs.
 */
package app.binding2;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.playlist.detail.InsertNewMusicContinuation;
import app.playlist.detail.PlaylistDetailViewModel;
import app.playlists.UserPlaylistsBottomSheet;

import com.torletor.memorial.data.remote.dto.DeviceMusic;
import com.torletor.memorial.domain.model.PlaylistMusic;
import com.torletor.memorial.domain.model.PostRater;
import com.torletor.memorial.domain.model.UserContactProfile;
import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

import java.util.Iterator;

/**
 * Function1 lambdas selected by kind:
 *   0 → UserListActivity: opens UserProfileActivity for a PostRater's user id
 *   1 → text of a collection element, "(this Collection)" for the collection itself
 *   2 → UserPlaylistsBottomSheet: dismisses the sheet and opens PlaylistDetailActivity
 *   3 → ContactActivity: opens UserProfileActivity for a contact
 *   4 → PlaylistDetailActivity: uploads the matching device music when it has no URL, else inserts it
 *   other → PostDetailActivity: opens UserProfileActivity for the given UserProfile
 */
public final class ActionDispatchFunction implements Function1 {
    /**
     * Receiver the selected branch works on; its required type depends on kind, for example
     * UserListActivity for 0, a collection for 1 and PostRatersFragment for 6.
     */
    public final Object host;
    /**
     * Branch selector; any value other than 0–4 and 6 takes the default branch, which casts the
     * host to PostDetailActivity.
     */
    public final int kind;

    /**
     * No validation happens here; the host's type is only checked by the cast in the branch that
     * kind selects.
     */
    public ActionDispatchFunction(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                PostRater rater = (PostRater) arg;
                int defaultValue = com.torletor.memorial.ui.view.user_list.UserListActivity.initialValue;
                int userId = rater.getUserId();
                com.torletor.memorial.ui.view.user_list.UserListActivity activity =
                        (com.torletor.memorial.ui.view.user_list.UserListActivity) this.host;
                Bundle bundle = new Bundle();
                // The profile slot is explicitly null, so the extras carry only the rater's
                // numeric id.
                bundle.putParcelable("user_profile", null);
                bundle.putInt("user_id", userId);
                Intent intent = new Intent(activity, com.torletor.memorial.ui.view.user_profile.UserProfileActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // Passing 0 for both animation resources suppresses the enter and exit transition
                // for this screen change.
                activity.overridePendingTransition(0, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                // Reference comparison, so only the host collection itself becomes "(this
                // Collection)"; an equal but distinct collection, or any other element, goes
                // through String.valueOf, and null becomes "null".
                return arg == (AbstractCollection) this.host ? "(this Collection)" : String.valueOf(arg);
            }
            case 2: {
                String musicId = (String) arg;
                UserPlaylistsBottomSheet sheet = (UserPlaylistsBottomSheet) this.host;
                // requireContext is read after dismiss and throws IllegalStateException if the
                // sheet has no context at that point.
                sheet.dismiss();
                int defaultCode = com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity.DEFAULT_CODE;
                android.content.Context context = sheet.requireContext();
                // The String argument is passed straight through as the second parameter of start.
                PlaylistDetailActivity.Companion.start(context, musicId);
                return Unit.INSTANCE;
            }
            case 3: {
                UserContactProfile contact = (UserContactProfile) arg;
                int defaultValue = com.torletor.memorial.ui.view.contacts.ContactActivity.DEFAULT_VALUE;
                // The contact is mapped to a full UserProfile so the target screen receives a
                // profile parcel, and user_id is set to -1 to mark that no numeric id is supplied.
                com.torletor.memorial.domain.model.UserProfile profile =
                        com.torletor.memorial.data.mapper.UsercontactKt.toUserProfile(contact);
                com.torletor.memorial.ui.view.contacts.ContactActivity activity =
                        (com.torletor.memorial.ui.view.contacts.ContactActivity) this.host;
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_profile", profile);
                bundle.putInt("user_id", -1);
                Intent intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                PlaylistMusic music = (PlaylistMusic) arg;
                int defaultCode = PlaylistDetailActivity.DEFAULT_CODE;
                PlaylistDetailActivity activity = (PlaylistDetailActivity) this.host;
                PlaylistDetailViewModel viewModel = activity.getViewModel();
                java.io.File filesDir = activity.getFilesDir();
                // Linear scan that stops at the first DeviceMusic whose getSomeId equals the
                // music's id; if the list is empty or nothing matches, match is left null.
                Iterator iterator = viewModel.deviceMusicList.iterator();
                Object match;
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    DeviceMusic dm = (DeviceMusic) match;
                    if (dm.getSomeId() == music.getId()) break;
                }
                DeviceMusic deviceMusic = (DeviceMusic) match;
                // With no matching device track, nothing is uploaded or inserted and the callback
                // returns Unit.
                if (deviceMusic != null) {
                    // Intrinsics.areEqual is a null-safe equals, so only an empty URL triggers the
                    // upload; a null URL is not equal to "" and takes the insert path.
                    if (Intrinsics.areEqual(deviceMusic.getMusicUrl(), "")) {
                        viewModel.uploadDeviceMusic(filesDir, deviceMusic.getSomeId());
                    } else {
                        // The busy flag is set on the calling thread before the coroutine starts,
                        // so it already reads true by the time invoke returns.
                        viewModel.isBusy = true;
                        // Launched in the view model's scope with default start, so the insert is
                        // cancelled along with the view model; the continuation gets the view
                        // model and the matched track.
                        BuildersKt.launch(
                                ViewModelKt.getViewModelScope(viewModel),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new InsertNewMusicContinuation(viewModel, deviceMusic, null));
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // PostRatersFragment: the dialog closes and the rater's profile opens by user id.
                PostRater rater = (PostRater) arg;
                app.raters.PostRatersFragment dialog = (app.raters.PostRatersFragment) this.host;
                // The context is fetched before dismiss, because requireContext throws once the
                // fragment no longer has a context; only a user_id extra is sent, with no profile.
                android.content.Context context = dialog.requireContext();
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id", rater.getUserId());
                dialog.dismiss();
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                // The default case mirrors case 3, except that the UserProfile argument is passed
                // directly with no mapping.
                UserProfile profile = (UserProfile) arg;
                int defaultValue = com.torletor.memorial.ui.view.post_detail.PostDetailActivity.DEFAULT_CODE;
                com.torletor.memorial.ui.view.post_detail.PostDetailActivity activity =
                        (com.torletor.memorial.ui.view.post_detail.PostDetailActivity) this.host;
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_profile", profile);
                bundle.putInt("user_id", -1);
                Intent intent = new Intent(activity, com.torletor.memorial.ui.view.user_profile.UserProfileActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
