package app.schema

/** The schema's root query type under the name the inbound inventory query uses. */
object SchemaTypes {
    @JvmField val queryType: l2.K_2 = l2.K_2("Query", emptyList(), emptyList<Any?>(), emptyList())
}
