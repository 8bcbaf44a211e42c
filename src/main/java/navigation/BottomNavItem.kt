package navigation

/** A bottom navigation entry under the name the bar's compiled rows use; label is its title. */
typealias BottomNavItem = BottomNavigationItem

val BottomNavigationItem.label: String get() = title
