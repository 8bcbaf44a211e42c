package coil.decode

import java.io.FilterInputStream
import java.io.InputStream

/** Shrunk ExifInterfaceInputStream: reports a large available() so ExifInterface reads the whole header. */
class k_2(delegate: InputStream) : FilterInputStream(delegate) {
    override fun available(): Int = 1 shl 30
}
