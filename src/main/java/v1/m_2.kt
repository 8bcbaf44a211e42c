package v1

/** Navigation's NavBackStackEntry under its shrunk name: f is its id, b its destination. */
typealias m_2 = androidx.navigation.NavBackStackEntry

val m_2.f: String get() = id

val m_2.b: androidx.navigation.NavDestination get() = destination

/** NavDestination's navigatorName under its shrunk name. */
val androidx.navigation.NavDestination.a_4: String get() = navigatorName
