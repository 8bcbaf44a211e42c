package stub

/** GET /api/2.0/suppliers: the suppliers the sync reads, from the store's "suppliers" collection (see VersionedRoutes). */
object SupplierRoutes {
    fun register() {
        StubBackend.route("GET", "/api/2.0/suppliers", VersionedRoutes.list("suppliers"))
    }
}
