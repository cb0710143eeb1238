// Stand-in for the drjacky ImagePicker library (not served by any registry here): where a picked image comes from.
package com.github.drjacky.imagepicker.constant

enum class ImageProvider { GALLERY, CAMERA, BOTH }
