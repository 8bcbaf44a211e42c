package routes

/** The products route under the package MainScreenHost imports it from. */
typealias ProductsRoute = app.navigation.ProductsRoute
