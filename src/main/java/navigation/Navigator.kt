package navigation

import androidx.navigation.NavDestination

/** androidx.navigation's Navigator of any destination, as the shrunk navigation lambdas take it. */
typealias Navigator = androidx.navigation.Navigator<NavDestination>

/** androidx.navigation's NavOptions. */
typealias NavOptions = androidx.navigation.NavOptions

/** androidx.navigation's NavBackStackEntry. */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
