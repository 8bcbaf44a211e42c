package app.json

import java.io.IOException
import java.util.LinkedHashMap

import app.jsonio.ByteString2
import app.jsonio.JsonWriter

/**
 * [JsonWriter] that forwards every call to [wrappedWriter] and returns itself for chaining.
 */
class DelegatingJsonWriter(val wrappedWriter: JsonWriter): JsonWriter  {
    val names = LinkedHashMap<String, Any>()

    /**
     * Returns this, not the wrapped writer's result, so chained calls keep going through this
     * wrapper. Every override below follows the same pattern.
     */
    override fun C(value: ByteString2): JsonWriter {
        wrappedWriter.C(value)
        return this
    }

    override fun F(value: String): JsonWriter {
        wrappedWriter.F(value)
        return this
    }

    override fun Z(): JsonWriter {
        wrappedWriter.Z()
        return this
    }

    override fun c(): JsonWriter {
        wrappedWriter.c()
        return this
    }

    @Throws(IOException::class)
    override fun close() {
        // Closing this writer closes wrappedWriter. Any IOException from it propagates unchanged.
        wrappedWriter.close()
    }

    override fun e(value: Long): JsonWriter {
        wrappedWriter.e(value)
        return this
    }

    override fun f(): JsonWriter {
        wrappedWriter.f()
        return this
    }

    override fun g(): JsonWriter {
        wrappedWriter.g()
        return this
    }

    override fun h(): JsonWriter {
        wrappedWriter.h()
        return this
    }

    override fun k(value: Int): JsonWriter {
        wrappedWriter.k(value)
        return this
    }

    override fun m(value: Double): JsonWriter {
        wrappedWriter.m(value)
        return this
    }

    override fun t(value: Boolean): JsonWriter {
        wrappedWriter.t(value)
        return this
    }

    override fun y(name: String): JsonWriter {
        wrappedWriter.y(name)
        return this
    }
}
