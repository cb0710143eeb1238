// Builds the drjacky ImagePicker intent (square crop, chosen source and output format) for the home screen.
package app.media2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider

enum class ImageSource { GALLERY, CAMERA }

class ImagePickerBuilder(private val activity: Activity) {
    var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    var source: ImageSource = ImageSource.GALLERY

    fun build(): Intent = ImagePicker.with(activity)
        .crop(1f, 1f)
        .provider(if (source == ImageSource.CAMERA) ImageProvider.CAMERA else ImageProvider.GALLERY)
        .setOutputFormat(format)
        .createIntent()
}
