package app.exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads EXIF tags from an image stream. */
class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    /** The tag's value, or defaultValue when it is missing. */
    fun getAttributeInt(defaultValue: Int, tag: String): Int = exif.getAttributeInt(tag, defaultValue)
}
