/*
 * Callback that runs once an upload reports a URL string and turns the uploaded device track into
 * a local copy. It copies the source file to destDir/<userId>/<url>.mp3, overwriting any existing
 * file, and carries the file times over. It then writes the URL and new path into the matching
 * DeviceMusic of the view model's deviceMusicList. Finally it launches InsertNewMusicContinuation
 * in the view model's scope. The view model's isBusy flag is cleared on entry and set again just
 * before that launch. Any failure is rethrown unchecked through sneakyThrow.
 */
package app.playlist.detail;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.torletor.memorial.data.remote.dto.DeviceMusic;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;

import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

public final class MusicFileCopier implements Function1<Object, Unit> {
    public final DeviceMusic music;
    public final File sourceFile;
    public final File destDir;
    public final PlaylistDetailViewModel viewModel;

    public MusicFileCopier(final PlaylistDetailViewModel viewModel, final File destDir, final File sourceFile, final DeviceMusic music) {
        this.viewModel = viewModel;
        this.destDir = destDir;
        this.sourceFile = sourceFile;
        this.music = music;
    }

    @Override
    public final Unit invoke(final Object o) {
        try {
            // A non-String argument fails here with ClassCastException, which the catch below
            // rethrows.
            final String s = (String)o;
            Intrinsics.checkNotNullParameter(s, "url");
            final PlaylistDetailViewModel viewModel = this.viewModel;
            // If a later step throws, isBusy stays false because the reset below is never reached.
            viewModel.isBusy = false;
            // The leading slash does not make the child path absolute: with userId "u1" and url
            // "abc" the target is destDir/u1/abc.mp3.
            final File file = new File(this.destDir, "/" + viewModel.userId + "/" + s + ".mp3");
            final CopyOption[] options = {StandardCopyOption.REPLACE_EXISTING};
            final File sourceFile = this.sourceFile;
            if (!sourceFile.exists()) {
                throw new FileNotFoundException("File system element for parameter 'source' does not exist: '" + sourceFile + "'");
            }
            Objects.requireNonNull(sourceFile, "srcFile");
            final String canonicalPath = sourceFile.getCanonicalPath();
            // Copying a file onto itself is refused by comparing resolved canonical paths, which
            // also catches equal paths written in different forms.
            if (canonicalPath.equals(file.getCanonicalPath())) {
                throw new IllegalArgumentException(String.format("File canonical paths are equal: '%s' (file1='%s', file2='%s')",
                        canonicalPath, sourceFile, file));
            }
            final File parentFile = file.getParentFile();
            // mkdirs returns false when the directory already exists, so isDirectory tells an
            // existing directory apart from a real failure.
            if (parentFile != null && !parentFile.mkdirs() && !parentFile.isDirectory()) {
                throw new IOException("Cannot create directory '" + parentFile + "'.");
            }
            if (file.exists()) {
                Objects.requireNonNull(file, "destFile");
            }
            // An existing but read-only destination is rejected before the copy is attempted.
            if (file.exists() && !file.canWrite()) {
                throw new IllegalArgumentException("File parameter 'destFile is not writable: '" + file + "'");
            }
            Files.copy(sourceFile.toPath(), file.toPath(), options);
            boolean timesCopied;
            try {
                // The preferred path copies all three times through the attribute view. If that
                // throws IOException, only the last-modified time is set through java.io.File.
                final BasicFileAttributes attributes = Files.readAttributes(sourceFile.toPath(), BasicFileAttributes.class);
                Files.getFileAttributeView(file.toPath(), BasicFileAttributeView.class)
                        .setTimes(attributes.lastModifiedTime(), attributes.lastAccessTime(), attributes.creationTime());
                timesCopied = true;
            } catch (IOException e) {
                timesCopied = file.setLastModified(sourceFile.lastModified());
            }
            // This throws after the copy has already been written, so the destination file remains
            // but the list and database are not updated.
            if (!timesCopied) {
                throw new IOException("Cannot set the file time.");
            }
            final ArrayList<DeviceMusic> deviceMusicList = viewModel.deviceMusicList;
            final DeviceMusic deviceMusic = this.music;
            // The entry must still be in the list: indexOf matches by equals, and set needs an
            // index that is not negative.
            final int indexOf = deviceMusicList.indexOf(deviceMusic);
            deviceMusic.setMusicUrl(s);
            deviceMusic.setFilePath(file.getAbsolutePath());
            deviceMusicList.set(indexOf, deviceMusic);
            viewModel.isBusy = true;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertNewMusicContinuation(viewModel, deviceMusic, null));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
