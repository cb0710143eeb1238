/*
 * View model for the playlist detail screen, injected with a playlist API, an upload API and a
 * user datastore. It exposes a PlaylistDetailState through a read-only StateFlow backed by
 * mutableState. It also holds the current userId, the isBusy flag that click handlers and
 * callbacks check and toggle, and deviceMusicList, which MusicFileCopier updates after an upload.
 * uploadDeviceMusic picks a list entry by id and hands its file to filesRepository.uploadMusic. On
 * invocation, the MusicFileCopier passed to it copies the file into the given directory.
 */
package app.playlist.detail;

import app.network.api.PlaylistApi2;
import app.network.api.UploadApi;
import app.ui.ViewUtilsKt;

import com.torletor.memorial.data.local.datastore.UserInfoDatastore;
import com.torletor.memorial.data.local.db.dao.MultiActionFunction;
import com.torletor.memorial.data.remote.dto.DeviceMusic;
import com.torletor.memorial.domain.model.Playlist;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

import androidx.lifecycle.ViewModel;

import okhttp3.RequestBody;

public final class PlaylistDetailViewModel extends ViewModel
{
    public final PlaylistApi2 playlistRepository;
    public final UploadApi filesRepository;
    public final UserInfoDatastore userInfoDatastore;
    public final MutableStateFlow<PlaylistDetailState> mutableState;
    public final StateFlow<PlaylistDetailState> state;
    public String userId;
    public boolean isUploading;
    public boolean isBusy;
    public final ArrayList<DeviceMusic> deviceMusicList;
    public Playlist playlist;
    
    public PlaylistDetailViewModel(final PlaylistApi2 playlistRepository, final UploadApi filesRepository, final UserInfoDatastore userInfoDatastore) {
        Intrinsics.checkNotNullParameter(playlistRepository, "playlistRepository");
        Intrinsics.checkNotNullParameter(filesRepository, "filesRepository");
        Intrinsics.checkNotNullParameter(userInfoDatastore, "userInfoDatastore");
        this.playlistRepository = playlistRepository;
        this.filesRepository = filesRepository;
        this.userInfoDatastore = userInfoDatastore;
        this.mutableState = StateFlowKt.MutableStateFlow(new PlaylistDetailState());
        // Collectors see only this read-only view, so every state change must be written through
        // mutableState.
        this.state = FlowKt.asStateFlow(this.mutableState);
        this.userId = "";
        this.deviceMusicList = new ArrayList<>();
    }
    
    public final void uploadDeviceMusic(final File file, final int n) {
        DeviceMusic deviceMusic = null;
        // The list's monitor is held only during the linear search for the first entry whose
        // getSomeId equals n.
        synchronized (this.deviceMusicList) {
            for (int i = 0; i < this.deviceMusicList.size(); ++i) {
                final Object value = this.deviceMusicList.get(i);
                Intrinsics.checkNotNullExpressionValue(value, "get(...)");
                if (((DeviceMusic)value).getSomeId() == n) {
                    deviceMusic = (DeviceMusic)value;
                    break;
                }
            }
        }
        // No match means nothing is uploaded and isBusy is left unchanged.
        if (deviceMusic == null) {
            return;
        }
        // Set before the upload starts; MusicFileCopier clears it when it is invoked.
        this.isBusy = true;
        // The upload reads the track's stored path, while the file parameter is only the
        // destination directory handed to MusicFileCopier.
        final File file2 = new File(deviceMusic.getFilePath());
        // The file is sent as a multipart part named "music" under the track's file name, with a
        // null media type.
        this.filesRepository.uploadMusic(this.userId, ViewUtilsKt.buildFormDataPart(RequestBody.Companion.create(file2, null), "music", deviceMusic.getFileName()), new MusicFileCopier(this, file, file2, deviceMusic), (kotlin.jvm.functions.Function1) new MultiActionFunction(this, 3, deviceMusic));
    }
}
