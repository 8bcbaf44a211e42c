package images

import java.io.File
import java.io.InputStream

/** The product images kept in the app's files. */
object ImageManager {
    /** Writes [stream] into [file], replacing what it held. */
    fun copyToFile(file: File, stream: InputStream) = file.outputStream().use { stream.copyTo(it) }
}
