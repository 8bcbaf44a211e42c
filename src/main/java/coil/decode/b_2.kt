package coil.decode

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** Shrunk ExceptionCatchingSource: a read that throws records its exception in b and ends the stream. */
class b_2(delegate: Source) : ForwardingSource(delegate) {
    @JvmField var b: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            b = e
            throw e
        }
    }
}
