package stub

/** GET /api/2.0/brands: the brands the sync reads, from the store's "brands" collection (see VersionedRoutes). */
object BrandRoutes {
    fun register() {
        StubBackend.route("GET", "/api/2.0/brands", VersionedRoutes.list("brands"))
    }
}
