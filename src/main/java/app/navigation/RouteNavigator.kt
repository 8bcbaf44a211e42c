package app.navigation

/** The app's navigation controller, as route callbacks name it. */
typealias RouteNavigator = androidx.navigation.NavController
