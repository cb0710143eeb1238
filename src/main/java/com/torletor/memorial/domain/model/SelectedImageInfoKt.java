/*
 * Builds image-source descriptors that differ only in the standard directory name, DCIM for the
 * camera and Pictures for the gallery, with both doubles set to -1.0.
 */
package com.torletor.memorial.domain.model;

import android.os.Environment;

public final class SelectedImageInfoKt {
    public static final SelectedImageInfo infoFromCamera() {
        return new SelectedImageInfo(Environment.DIRECTORY_DCIM, -1.0d, -1.0d);
    }

    public static final SelectedImageInfo infoFromGallery() {
        return new SelectedImageInfo(Environment.DIRECTORY_PICTURES, -1.0d, -1.0d);
    }
}
