package stub

/** GET /api/2.0/outlets: the outlets the sync reads, from the store's "outlets" collection (see VersionedRoutes). */
object OutletRoutes {
    fun register() {
        StubBackend.route("GET", "/api/2.0/outlets", VersionedRoutes.list("outlets"))
    }
}
