package A

import java.nio.ByteBuffer

/** ktor-io's ByteBuffer.sliceSafe under its shrunk name. */
object g_2 {
    /** The [length] bytes of [buffer] from [offset], as a buffer of their own sharing its content. */
    @JvmStatic
    fun G(buffer: ByteBuffer, offset: Int, length: Int): ByteBuffer {
        val view = buffer.duplicate()
        view.position(offset)
        view.limit(offset + length)
        return view.slice()
    }
}
