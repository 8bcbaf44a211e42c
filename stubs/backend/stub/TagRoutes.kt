package stub

/** GET /api/2.0/tags: the tags the sync reads, from the store's "tags" collection (see VersionedRoutes). */
object TagRoutes {
    fun register() {
        StubBackend.route("GET", "/api/2.0/tags", VersionedRoutes.list("tags"))
    }
}
