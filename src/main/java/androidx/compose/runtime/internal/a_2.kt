package androidx.compose.runtime.internal

/**
 * Shrunk name of ComposableLambda(Impl); `a_2(tracked, key, block)` makes one as composableLambdaInstance does. A block
 * that already is one (a Kotlin composable lambda value) is used as it is: wrapped again, the runtime's cast of its
 * block to the lambda's arity fails (Kotlin counts a class that implements several FunctionN as its lowest arity).
 */
typealias a_2 = ComposableLambda

fun a_2(tracked: Boolean, key: Int, block: Any): ComposableLambda =
    (block as? ComposableLambda) ?: composableLambdaInstance(key, tracked, block)

/**
 * The composable lambda that Java's `new a_2(tracked, key, block)` builds (a_2.java): the runtime's own, by delegation;
 * a block that is already one (a Kotlin composable lambda value) is used as it is.
 */
abstract class JavaComposableLambda(tracked: Boolean, key: Int, block: Any) :
    ComposableLambda by ((block as? ComposableLambda) ?: composableLambdaInstance(key, tracked, block))
