package app.schema

import com.apollographql.apollo.api.ObjectType

/** The schema's root query type under the name the inbound inventory query uses. */
object SchemaTypes {
    @JvmField val queryType: ObjectType = l2.K_2("Query", emptyList(), emptyList<Any?>(), emptyList())
}
