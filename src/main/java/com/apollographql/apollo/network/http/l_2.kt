package com.apollographql.apollo.network.http

/** Shrunk holder of the lazily built OkHttp call factory: a builds it. */
class l_2(@JvmField val a: () -> Any?)
