package coil.decode

/** Shrunk ExifUtils: a = the MIME types whose files can hold EXIF orientation. */
object n_2 {
    @JvmField val a: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
