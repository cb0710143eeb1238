package app.playlist.detail;

import app.network.api.PlaylistApi2;
import app.network.api.UploadApi;
import app.ui.ViewUtilsKt;

import com.torletor.memorial.data.local.datastore.UserInfoDatastore;
import com.torletor.memorial.data.local.db.dao.MultiActionFunction;
import com.torletor.memorial.data.remote.dto.DeviceMusic;
import com.torletor.memorial.domain.model.Playlist;

import flow.B_2;
import flow.y_2;

import java.io.File;
import java.util.ArrayList;

import app.raltefen.P_2;

import t7.A_2;

public final class PlaylistDetailViewModel extends P_2
{
    public final PlaylistApi2 playlistRepository;
    public final UploadApi filesRepository;
    public final UserInfoDatastore userInfoDatastore;
    public final B_2 mutableState;
    public final y_2 state;
    public String userId;
    public boolean isUploading;
    public boolean isBusy;
    public final ArrayList<DeviceMusic> deviceMusicList;
    public Playlist playlist;
    
    public PlaylistDetailViewModel(final PlaylistApi2 playlistRepository, final UploadApi filesRepository, final UserInfoDatastore userInfoDatastore) {
        Q6.j_2.f("playlistRepository", (Object)playlistRepository);
        Q6.j_2.f("filesRepository", (Object)filesRepository);
        Q6.j_2.f("userInfoDatastore", (Object)userInfoDatastore);
        this.playlistRepository = playlistRepository;
        this.filesRepository = filesRepository;
        this.userInfoDatastore = userInfoDatastore;
        // The first state has every field null.
        this.mutableState = new B_2<>(new PlaylistDetailState());
        this.state = new y_2<>(this.mutableState);
        // userId starts empty and must be assigned before any upload, because it becomes part of
        // both the upload call and the destination path.
        this.userId = "";
        this.deviceMusicList = new ArrayList<>();
    }
    
    /**
     * file is the destination directory for the copy; n is matched against getSomeId().
     */
    public final void uploadDeviceMusic(final File file, final int n) {
        DeviceMusic deviceMusic = null;
        // The list lock is held only for the lookup; the first matching entry wins.
        synchronized (this.deviceMusicList) {
            for (int i = 0; i < this.deviceMusicList.size(); ++i) {
                final Object value = this.deviceMusicList.get(i);
                Q6.j_2.e("get(...)", value);
                if (((DeviceMusic)value).getSomeId() == n) {
                    deviceMusic = (DeviceMusic)value;
                    break;
                }
            }
        }
        // With no match nothing happens, and isBusy keeps its value.
        if (deviceMusic == null) {
            return;
        }
        // Set before the upload starts. The copier clears it when it receives the url.
        this.isBusy = true;
        final File file2 = new File(deviceMusic.getFilePath());
        this.filesRepository.uploadMusic(this.userId, ViewUtilsKt.buildFormDataPart(A_2.a_2.b(file2), "music", deviceMusic.getFileName()), new MusicFileCopier(this, file, file2, deviceMusic), new MultiActionFunction(this, 3, deviceMusic));
    }
}
