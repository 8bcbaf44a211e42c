package routes

import androidx.navigation.NavDestination

/** Lambdas of the navigation code, picked by kind. 16: a destination's parent graph (null at the root). */
class LambdaGroup(private val kind: Int) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = when (kind) {
        16 -> (p1 as NavDestination).parent
        else -> throw IllegalArgumentException("No lambda of kind $kind")
    }
}
