// Pixel size of an image file, read before an upload (FilesRepositoryImpl).
package com.torletor.memorial.data.remote.dto

data class ImageResolution(val width: Int, val height: Int)
