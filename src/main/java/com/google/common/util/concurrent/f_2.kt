package com.google.common.util.concurrent

/** Guava's ListenableFuture under its shrunk name. */
typealias f_2 = ListenableFuture<*>
