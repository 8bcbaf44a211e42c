/*
 * Wraps another writer and passes each call to wrappedWriter with unchanged arguments. Each
 * override except close discards whatever the wrapped call returns and returns this. That keeps
 * chained calls on the delegating writer instead of letting them slip onto the wrapped one.
 * Nothing is buffered, reordered or added, so the output is exactly what wrappedWriter produces
 * from the same sequence of calls.
 */
package app.json

import java.io.IOException
import java.util.LinkedHashMap

import app.jsonio.ByteString2
import p2.f_2

/**
 * [f_2] that forwards every call to [wrappedWriter] and returns itself for chaining.
 */
class DelegatingJsonWriter(val wrappedWriter: f_2): f_2  {
    val names = LinkedHashMap<String, Any>()

    override fun C(value: ByteString2): f_2 {
        wrappedWriter.C(value)
        return this
    }

    override fun F(value: String): f_2 {
        wrappedWriter.F(value)
        return this
    }

    override fun Z(): f_2 {
        wrappedWriter.Z()
        return this
    }

    override fun c(): f_2 {
        wrappedWriter.c()
        return this
    }

    /**
     * close returns nothing, so it just forwards, and any IOException from wrappedWriter
     * propagates to the caller.
     */
    @Throws(IOException::class)
    override fun close() {
        wrappedWriter.close()
    }

    override fun e(value: Long): f_2 {
        wrappedWriter.e(value)
        return this
    }

    override fun f(): f_2 {
        wrappedWriter.f()
        return this
    }

    override fun g(): f_2 {
        wrappedWriter.g()
        return this
    }

    override fun h(): f_2 {
        wrappedWriter.h()
        return this
    }

    override fun k(value: Int): f_2 {
        wrappedWriter.k(value)
        return this
    }

    override fun m(value: Double): f_2 {
        wrappedWriter.m(value)
        return this
    }

    override fun t(value: Boolean): f_2 {
        wrappedWriter.t(value)
        return this
    }

    override fun y(name: String): f_2 {
        wrappedWriter.y(name)
        return this
    }
}
