/*
 * Routes one Function1 call to one of four actions picked by kind. Kind 0 hands the argument, as a
 * continuation, to PostDAO_Impl.invokeInsertPostRater. Kind 1 puts a profile on a map marker's tag
 * and shows its info window again. Kind 2 deletes a file and marks a NewPostViewModel as holding a
 * draft. Any other kind updates a PlaylistDetailViewModel's state. owner, extra and p1 are cast to
 * the types each branch expects, so a mismatched set throws ClassCastException when invoke runs.
 */
package com.torletor.memorial.data.local.db.dao

import com.google.android.gms.maps.model.RuntimeRemoteException as z_2
import com.google.android.gms.maps.model.Marker as c_2
import android.os.RemoteException
import com.torletor.memorial.data.local.db.entity.profilePost.PostRaterEntity
import com.torletor.memorial.data.remote.dto.DeviceMusic
import com.torletor.memorial.domain.model.MapMarkerInfo
import com.torletor.memorial.domain.model.UserProfile
import kotlinx.coroutines.flow.update
import app.newpost.NewPostState
import app.newpost.NewPostViewModel
import app.playlist.detail.copy
import app.playlist.detail.PlaylistDetailViewModel
import java.io.File
import kotlin.coroutines.Continuation

/**
 * One callback shared by several call sites; [kind] selects the action
 * performed with [owner] and [extra].
 */
internal class MultiActionFunction(
    val owner: Any,
    val kind: Int,
    val extra: Any
) : Function1<Any?,Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Whatever invokeInsertPostRater returns for this continuation is passed back to
                // the caller unchanged.
                return PostDAO_Impl.invokeInsertPostRater(
                    owner as PostDAO_Impl,
                    extra as PostRaterEntity,
                    p1 as Continuation<Unit>
                )
            }
            1 -> {
                val profile = p1 as UserProfile
                // copy swaps only the user and keeps the rest of the marker info; extra itself is
                // left as it was.
                val newInfo = (extra as MapMarkerInfo).copy(user = profile)
                val marker = owner as c_2
                marker.setTag(newInfo)
                // Hiding and then showing the info window makes it appear again once the new tag
                // is set. A RemoteException from either call is rethrown wrapped in z_2, an
                // unchecked exception.
                try {
                    marker.hideInfoWindow()
                } catch (e: RemoteException) {
                    throw z_2(e)
                }
                try {
                    marker.showInfoWindow()
                } catch (e: RemoteException) {
                    throw z_2(e)
                }
                return Unit
            }
            2 -> {
                // The file is deleted before the view model changes, and the Boolean result of
                // delete is not checked.
                val url = p1 as String
                (owner as File).delete()
                (extra as NewPostViewModel).apply {
                    hasDraft = true
                    memorialId = url
                    mutableState.update { NewPostState.copy(it, false, null, null, 38) }
                }
                return Unit
            }
        }
        // Reached for every kind other than 0, 1 and 2. p1 becomes the message id, and extra's
        // someId marks which item changed.
        p1 as Int
        (owner as PlaylistDetailViewModel)
            .mutableState.update {
                it.copy(messageId = p1, itemChanged = (extra as DeviceMusic).someId)
            }
        return Unit
    }
}
