package stub

/** GET /api/2.0/product_types: the product_types the sync reads, from the store's "product_types" collection (see VersionedRoutes). */
object ProductTypeRoutes {
    fun register() {
        StubBackend.route("GET", "/api/2.0/product_types", VersionedRoutes.list("product_types"))
    }
}
