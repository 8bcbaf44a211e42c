package io.ktor.http

/** Ktor's header-value helpers under their shrunk name: a is the set of separator characters that make a value need quoting. */
object j {
    @JvmField
    val a: Set<Char> = setOf('(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '[', ']', '?', '=', '{', '}', ' ', '\t', '\n', '\r')
}
