package androidx.compose.runtime.internal

/** Shrunk name of ComposableLambda(Impl); `a_2(tracked, key, block)` makes one as composableLambdaInstance does. */
typealias a_2 = ComposableLambda

fun a_2(tracked: Boolean, key: Int, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
