package design

/** The controller of the screens a list screen's create action opens (its navigation controller). */
typealias ScreenController = androidx.navigation.NavHostController
