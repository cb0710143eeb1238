// Stand-in for the drjacky ImagePicker library (not served by any registry here): builds the intent of
// ImagePickerActivity with the chosen source, crop ratio and output format.
package com.github.drjacky.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.github.drjacky.imagepicker.constant.ImageProvider

class ImagePicker {
    class Builder(private val activity: Activity) {
        private var provider = ImageProvider.BOTH
        private var cropX = 0f
        private var cropY = 0f
        private var format: Bitmap.CompressFormat? = null

        fun crop(x: Float, y: Float): Builder = apply { cropX = x; cropY = y }
        fun galleryOnly(): Builder = provider(ImageProvider.GALLERY)
        fun provider(provider: ImageProvider): Builder = apply { this.provider = provider }
        fun setOutputFormat(format: Bitmap.CompressFormat): Builder = apply { this.format = format }

        fun createIntent(): Intent = Intent(activity, ImagePickerActivity::class.java)
            .putExtra(ImagePickerActivity.EXTRA_PROVIDER, provider.name)
            .putExtra(ImagePickerActivity.EXTRA_CROP_X, cropX)
            .putExtra(ImagePickerActivity.EXTRA_CROP_Y, cropY)
            .putExtra(ImagePickerActivity.EXTRA_FORMAT, format?.name)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }
}
