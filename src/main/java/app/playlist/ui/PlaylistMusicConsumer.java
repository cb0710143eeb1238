package app.playlist.ui;

import app.core.Unit;

import app.functions.Function1;

import app.internal.Intrinsics;

import com.torletor.memorial.domain.model.PlaylistMusic;

public final class PlaylistMusicConsumer implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    PlaylistMusic playlistMusic2 = (PlaylistMusic) obj;
    Intrinsics.checkParameterIsNotNull("it", playlistMusic2);
    return Unit.INSTANCE;
  }
}
