package com.torletor.memorial.service;

import com.torletor.memorial.ui.component.PlaybackControlView;

import app.raltefen.o_2;

/*
 * Binds a PlaybackControlView to the SnapService.
 */
public final class SnapServiceToViewBounder {

    public final o_2 scope;
    public PlaybackControlView view;

    public SnapService.ServiceBinder connection;

    public boolean paused;
    public boolean connected;

    public final BounderCallback callback;


    /**
     * The callback is built before scope and view are assigned, so it must not read them while
     * being constructed.
     */
    public SnapServiceToViewBounder(o_2 scope, PlaybackControlView view) {
        this.callback = new BounderCallback(this);

        this.scope = scope;
        this.view = view;
    }


}
