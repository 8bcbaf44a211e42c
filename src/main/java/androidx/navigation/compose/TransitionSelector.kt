/*
 * Picks one of two transition callbacks for a navigation animation: popTransition when either the
 * navigator's c flag or isPopping is true, otherwise transition. Kind 0 reads its destination from
 * the entry returned by b() and casts the result to D_2. Any other kind reads it from a() and
 * casts the result to B_2. Before choosing, it walks the destination hierarchy from v1.B_2.b. The
 * two flags are the same pair NavHostBuilder checks when it lowers a z-index, so the pop choice
 * here matches an entry being drawn below.
 */
package androidx.navigation.compose

import androidx.compose.runtime.MutableState

class TransitionSelector(
    val scope: ComposeNavigator,
    val popTransition: (Any?) -> Any?,
    val transition: (Any?) -> Any?,
    val isPopping: MutableState<*>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val transitionScope = p1 as androidx.compose.animation.h_2
        when (kind) {
            0 -> {
                val scopeImpl = transitionScope as androidx.compose.animation.k_2
                // The destination must be a ComposeNavigator.Destination, and any other type throws ClassCastException
                // here.
                val destination = (scopeImpl.b() as androidx.navigation.NavBackStackEntry).b as ComposeNavigator.Destination
                // Both states must hold a non-null Boolean, or the cast throws.
                return if ((scope.c.value as Boolean) ||
                    (isPopping.value as Boolean)
                ) {
                    val navDestinationFlag = v1.D_2.e
                    // Walks the destination hierarchy, touching Compose destinations and graphs.
                    val iterator = v1.B_2.b(destination).iterator()
                    while (iterator.hasNext()) {
                        // Every element must be a v1.D_2, or the cast throws. Compose destinations
                        // skip the f_2 check through continue.
                        val hierarchyDestination = iterator.next() as v1.D_2
                        if (hierarchyDestination is ComposeNavigator.Destination) {
                            hierarchyDestination.javaClass
                            continue
                        }
                        if (hierarchyDestination is f_2) {
                            hierarchyDestination.javaClass
                        }
                    }
                    // A null result from popTransition passes through, because the cast is to a
                    // nullable type.
                    popTransition(scopeImpl) as androidx.compose.animation.D_2?
                } else {
                    val navDestinationFlag = v1.D_2.e
                    val iterator = v1.B_2.b(destination).iterator()
                    while (iterator.hasNext()) {
                        val hierarchyDestination = iterator.next() as v1.D_2
                        if (hierarchyDestination is ComposeNavigator.Destination) {
                            hierarchyDestination.javaClass
                            continue
                        }
                        if (hierarchyDestination is f_2) {
                            hierarchyDestination.javaClass
                        }
                    }
                    transition(scopeImpl) as androidx.compose.animation.D_2?
                }
            }
            else -> {
                val scopeImpl = transitionScope as androidx.compose.animation.k_2
                // This branch uses the entry from a() where kind 0 uses b(), and that destination
                // must also be a ComposeNavigator.Destination.
                val destination = (scopeImpl.a() as androidx.navigation.NavBackStackEntry).b as ComposeNavigator.Destination
                return if ((scope.c.value as Boolean) ||
                    (isPopping.value as Boolean)
                ) {
                    val navDestinationFlag = v1.D_2.e
                    val iterator = v1.B_2.b(destination).iterator()
                    while (iterator.hasNext()) {
                        val hierarchyDestination = iterator.next() as v1.D_2
                        if (hierarchyDestination is ComposeNavigator.Destination) {
                            hierarchyDestination.javaClass
                            continue
                        }
                        if (hierarchyDestination is f_2) {
                            hierarchyDestination.javaClass
                        }
                    }
                    // Results are cast to B_2 here, not to D_2 as in kind 0, so each callback must
                    // return the type that matches the kind it is used with.
                    popTransition(scopeImpl) as androidx.compose.animation.B_2?
                } else {
                    val navDestinationFlag = v1.D_2.e
                    val iterator = v1.B_2.b(destination).iterator()
                    while (iterator.hasNext()) {
                        val hierarchyDestination = iterator.next() as v1.D_2
                        if (hierarchyDestination is ComposeNavigator.Destination) {
                            hierarchyDestination.javaClass
                            continue
                        }
                        if (hierarchyDestination is f_2) {
                            hierarchyDestination.javaClass
                        }
                    }
                    transition(scopeImpl) as androidx.compose.animation.B_2?
                }
            }
        }
    }
}
