package images

import java.io.File

/** A product image saved to the app's files, with the hex SHA-1 [hash] of its bytes. */
data class ImageSource(val file: File, val hash: String)
