/*
 * Callback that takes a PlaylistMusic and returns Unit. It checks only that the argument is
 * non-null and throws if it is null.
 */
package app.playlist.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.torletor.memorial.domain.model.PlaylistMusic;

public final class PlaylistMusicConsumer implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    PlaylistMusic playlistMusic2 = (PlaylistMusic) obj;
    Intrinsics.checkNotNullParameter(playlistMusic2, "it");
    return Unit.INSTANCE;
  }
}
