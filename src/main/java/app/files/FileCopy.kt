// File helper: copies a stream into a file (commons-io), used for picked images and audio.
package app.files

import org.apache.commons.io.FileUtils
import java.io.File
import java.io.InputStream

fun File.copyInputStreamToFile(input: InputStream) = FileUtils.copyInputStreamToFile(input, this)
