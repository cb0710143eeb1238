/*
 * A constraint-layout playback bar that inflates its binding into itself, wires click handlers for
 * its seek bar, play button and root, and acts as a SnapService listener. State changes are posted
 * to the root layout rather than applied directly, so they run on the main thread.
 */
package com.torletor.memorial.ui.component;

import app.ui.binding.PlaybackControlBinding;
import app.click.ClickDispatcher;
import app.click.MixedClickListener;
import app.click.ShareAndEditClickListener;
import playback.SetPlayingRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torletor.memorial.service.SnapService;

import memorial.ui.MemorialActivity;

public final class PlaybackControlView extends ConstraintLayout implements SnapService.ServiceListener {
    public static final int DEFAULT_FLAG = 0;
    public final String tag;
    public SnapService service;
    public final PlaybackControlBinding binding;

    public PlaybackControlView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The construction time in milliseconds becomes the key under which the service stores
        // this view as a listener.
        this.tag = String.valueOf(System.currentTimeMillis());
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = PlaybackControlBinding.inflate(layoutInflater, this);
        bindListeners();
    }



    public final void bindListeners() {
        this.binding.seekBar.setOnClickListener(new ClickDispatcher(this, 4));
        this.binding.playButton.setOnClickListener(new MixedClickListener(this, 6));

        this.binding.rootLayout.setOnClickListener(new ShareAndEditClickListener(this, 9));
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onReleased() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        // View.post queues the update on the main thread, so setPlaying can be called from any
        // thread. The flag is applied when the runnable runs, not when this method returns.
        this.binding.rootLayout.post(new SetPlayingRunnable(this, isPlaying));
    }

    public PlaybackControlView(MemorialActivity activity) {
        super(activity);
        this.tag = String.valueOf(System.currentTimeMillis());
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Both constructors inflate into this view and bind the same listeners, so a view built
        // from code behaves like one built from XML.
        binding = PlaybackControlBinding.inflate(layoutInflater, this);
        bindListeners();
    }

}
