package androidx.compose.runtime.internal

/** Shrunk name of ComposableLambda(Impl); `a_2(tracked, key, block)` makes one as composableLambdaInstance does. */
typealias a_2 = ComposableLambda

fun a_2(tracked: Boolean, key: Int, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** The composable lambda that Java's `new a_2(tracked, key, block)` builds (a_2.java): the runtime's own, by delegation. */
abstract class JavaComposableLambda(tracked: Boolean, key: Int, block: Any) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
