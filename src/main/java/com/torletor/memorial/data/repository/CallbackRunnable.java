/*
 * Defers delivery of a successful upload URL so FilesRepositoryImpl can post it to a Handler;
 * run() sends kind 0 to the music path and every other kind to the profile picture path.
 */
package com.torletor.memorial.data.repository;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Function1 callback;
    public final Response response;

    public CallbackRunnable(Function1 callback, Response response, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FilesRepositoryImpl.deliverMusicUrl(this.callback, this.response);
                break;
            // Any kind other than 0, including the 1 that profile picture uploads pass, lands
            // here.
            default:
                FilesRepositoryImpl.deliverProfilePictureUrl(this.callback, this.response);
                break;
        }
    }
}
