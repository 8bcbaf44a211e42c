package kotlinx.serialization.internal

import navigation.BottomNavItem

/**
 * A bottom-bar item's remembered click (the shrinker filed it under this library name): hands the item's route and
 * its index to the bar's select handler, as BottomBarKt's items do.
 */
class a_2(private val onNavigate: Function2<*, *, *>, private val index: Int, private val item: BottomNavItem) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onNavigate as Function2<Any?, Any?, Any?>).invoke(item.route, index)
    }
}
