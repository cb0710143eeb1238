// Stand-in for the drjacky ImagePicker library (not served by any registry here): asks the system for an
// image (the camera or the gallery, as the intent says) and hands its Uri back as the result data.
// Cropping is left to the caller (the app crops with uCrop).
package com.github.drjacky.imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore

class ImagePickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val request = if (intent.getStringExtra(EXTRA_PROVIDER) == "CAMERA") {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        } else {
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        startActivityForResult(request, REQUEST)
    }

    @Deprecated("Activity result API of the platform")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data?.data?.let { Intent().setData(it) })
        finish()
    }

    companion object {
        const val EXTRA_PROVIDER = "image_picker.provider"
        const val EXTRA_CROP_X = "image_picker.crop_x"
        const val EXTRA_CROP_Y = "image_picker.crop_y"
        const val EXTRA_FORMAT = "image_picker.format"
        private const val REQUEST = 4201
    }
}
