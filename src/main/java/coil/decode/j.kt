package coil.decode

/** Shrunk ExifData: a = the image is mirrored, b = its rotation in degrees; c = no flip and no rotation. */
class j(@JvmField val a: Boolean, @JvmField val b: Int) {
    companion object {
        @JvmField val c = j(false, 0)
    }
}
