/*
 * Back-press handler shared by three screens and chosen by kind: 0 drives the rating sheet, 1 a
 * ZalmeVexFragment, and any other value a FollowingsPostFragment. It is constructed enabled, so
 * the dispatcher routes each back press here instead of to the default behaviour. A branch that
 * does nothing therefore swallows the press.
 */
package app.rating;

import app.zalmevex.ZalmeVexFragment;

import app.explore.followingspost.FollowingsPostFragment;

import app.feed.PostAdapter;

import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.internal.Intrinsics;

public final class RatingBackCallback extends OnBackPressedCallback {

    /**
     * Must match the fragment's type, because the switch casts fragment by kind and a mismatch
     * throws ClassCastException.
     */
    public final int kind;

    public final androidx.fragment.app.Fragment fragment;

    public RatingBackCallback(androidx.fragment.app.Fragment fragment, int kind) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                RatingProfileFragment ratingProfileFragment = (RatingProfileFragment) fragment;
                RatingViewModel viewModel = ratingProfileFragment.getViewModel();
                // While the view model is still on its first load, back closes the sheet;
                // afterwards the press is consumed and the sheet stays open.
                if (viewModel.firstLoad) {
                    ratingProfileFragment.dismiss();
                }
                return;
            }
            case 1: {
                ZalmeVexFragment zalmeVexFragment = (ZalmeVexFragment) fragment;
                // In list mode, back returns the screen to the adapter's previousMode instead of
                // leaving; only grid mode finishes the host activity.
                if (!zalmeVexFragment.gridMode) {
                    PostAdapter postAdapter =
                        zalmeVexFragment.postsInfoAdapter == null
                            ? null
                            : zalmeVexFragment.postsInfoAdapter;
                    // A null adapter means it was never set, and it is reported as an
                    // uninitialized property.
                    if (postAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("postsInfoAdapter");
                        throw null;
                    }
                    zalmeVexFragment.switchLayoutAndScroll(
                        postAdapter.previousMode
                    );
                } else {
                    zalmeVexFragment.requireActivity().finish();
                }
                return;
            }
            // Follows the same rule as kind 1 for the followings screen, reading grid mode through
            // isGridMode().
            default: {
                FollowingsPostFragment followingsPostFragment = (FollowingsPostFragment) fragment;
                if (!followingsPostFragment.isGridMode()) {

                    PostAdapter postAdapter = followingsPostFragment.postsInfoAdapter;
                    if (postAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("postsInfoAdapter");
                        throw null;
                    }
                    followingsPostFragment.switchLayoutAndScroll(
                        postAdapter.previousMode
                    );
                } else {
                    followingsPostFragment.requireActivity().finish();
                }
            }
        }
    }
}
