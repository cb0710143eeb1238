// The app's Glide image helpers: load a picture URL into an ImageView (plain, circle-cropped, thumbnail or media).
package com.torletor.memorial.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class CustomGlideModule {
    private CustomGlideModule() {
    }

    public static void load(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }

    public static void loadImage(String url, ImageView view) {
        Glide.with(view).load(url).centerCrop().into(view);
    }

    public static void loadProfilePicture(String url, ImageView view) {
        Glide.with(view).load(url).circleCrop().into(view);
    }

    /** The same helpers grouped for adapters and profile headers. */
    public static final class ProfileImageLoader {
        private ProfileImageLoader() {
        }

        public static void load(String url, ImageView view) {
            CustomGlideModule.load(url, view);
        }

        public static void loadCircle(String url, ImageView view) {
            Glide.with(view).load(url).circleCrop().into(view);
        }

        public static void loadImage(String url, ImageView view) {
            CustomGlideModule.loadImage(url, view);
        }

        public static void loadMedia(String url, ImageView view) {
            Glide.with(view).load(url).fitCenter().into(view);
        }

        public static void loadProfilePicture(String url, ImageView view) {
            CustomGlideModule.loadProfilePicture(url, view);
        }

        public static void loadThumbnail(String url, ImageView view) {
            Glide.with(view).load(url).centerCrop().thumbnail(0.25f).into(view);
        }
    }
}
