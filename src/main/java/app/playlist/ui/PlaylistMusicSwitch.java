/*
 * One Function1 whose behavior is chosen by kind. Kind 0 is a no-op over a non-null PlaylistMusic.
 * Every other kind maps an Integer to an IntPair.
 */
package app.playlist.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.layout.IntPair;

import com.torletor.memorial.domain.model.PlaylistMusic;

public final class PlaylistMusicSwitch implements Function1 {
  public final int kind;

  public PlaylistMusicSwitch(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        PlaylistMusic playlistMusic = (PlaylistMusic) obj;
        Intrinsics.checkNotNullParameter(playlistMusic, "it");
        return Unit.INSTANCE;
      case 1:
        // A value whose remainder mod 7 is 1 gives (2, 2), and anything else gives (1, 1). For
        // example, 8 gives (2, 2) and 3 gives (1, 1). Java's remainder keeps the sign, so -6 gives
        // (1, 1).
        return ((Integer) obj).intValue() % 7 == 1 ? new IntPair(2, 2) : new IntPair(1, 1);
      default:
        return ((Integer) obj).intValue() % 7 == 1 ? new IntPair(2, 2) : new IntPair(1, 1);
    }
  }
}
