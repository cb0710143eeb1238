// ServiceConnection of SnapServiceToViewBounder: keeps SnapService's binder and attaches the view.
package com.torletor.memorial.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.torletor.memorial.ui.component.PlaybackControlView;

public final class BounderCallback implements ServiceConnection {
    public final SnapServiceToViewBounder bounder;

    public BounderCallback(SnapServiceToViewBounder bounder) {
        this.bounder = bounder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        bounder.connection = (SnapService.ServiceBinder) service;
        bounder.connected = true;
        // Bound from here on, so the activity unbinds on pause.
        bounder.paused = true;
        bounder.onConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        bounder.connected = false;
        bounder.paused = false;
        PlaybackControlView view = bounder.view;
        if (view != null) {
            if (view.service != null) {
                view.service.listeners.remove(view.tag);
            }
            view.onDisconnected();
        }
    }
}
