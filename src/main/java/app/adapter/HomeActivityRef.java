/*
 * Holds a home activity reference plus a mutable info-window binding slot that starts out null.
 */
package app.adapter;

import app.ui.binding.InfoWindowBinding;

import com.torletor.memorial.ui.view.home.HomeActivity;

public final class HomeActivityRef {
    public final HomeActivity activity;
    public InfoWindowBinding presenter;

    public HomeActivityRef(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
