package stub

/** GET /api/2.0/products: the products the sync reads, from the store's "products" collection (see VersionedRoutes). */
object ProductRoutes {
    fun register() {
        StubBackend.route("GET", "/api/2.0/products", VersionedRoutes.list("products"))
    }
}
