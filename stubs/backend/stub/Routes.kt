package stub

/**
 * Every resource registers its REST routes and GraphQL operations here, one file per resource
 * beside this one (for example OutletRoutes.kt with `object OutletRoutes { fun register() {…} }`).
 */
object Routes {
    fun registerAll() {
        ConsignmentRoutes.register()
    }
}
