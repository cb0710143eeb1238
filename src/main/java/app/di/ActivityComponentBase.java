/*
 * Abstract fragment-level component type that gathers the injector and builder interfaces of
 * individual fragments and sheets with Hilt's FragmentComponent and fragment view-model entry
 * point. FragmentInjectorImpl extends it and supplies the method bodies.
 */
package app.di;

import app.playlist.ui.FragmentInjector;
import app.report.HiltComponent;
import app.playlists.PlaylistsInjector;
import app.playlistsheet.BottomSheetInjector;
import app.postsheet.PostMoreBottomSheetInjector;
import ui.giftcard.GiftCardComponentBuilder;
import app.gift.GiftComponentBuilder;
import app.rating.RatingInjector;
import app.ui.updateplaylist.UpdatePlaylistInjector;
import app.zalmevex.ZalmeVexInjector;
import app.explore.followingspost.FollowingsPostInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Adding a fragment injector interface here obliges FragmentInjectorImpl to implement its method.
 */
public abstract class ActivityComponentBase implements BottomSheetInjector, FragmentInjector, PostMoreBottomSheetInjector,
	HiltComponent, PlaylistsInjector, GiftCardComponentBuilder, GiftComponentBuilder, RatingInjector,
	UpdatePlaylistInjector, ZalmeVexInjector, FollowingsPostInjector,
	app.playlists.UserPlaylistsBottomSheetInjector,
	DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
