package types

import com.apollographql.apollo.api.ObjectType

// Apollo's schema classes, as files import them from this package.
typealias CompositeType = com.apollographql.apollo.api.InterfaceType

/** The schema's root query type. */
object QueryType {
    @JvmField val type: ObjectType = l2.K_2("Query", emptyList(), emptyList<Any>(), emptyList())
}

/** The schema's root mutation type. */
object MutationType {
    @JvmField val type: ObjectType = l2.K_2("Mutation", emptyList(), emptyList<Any>(), emptyList())
}

fun DecimalType(name: String, keyFields: List<String>, implements: List<*>, embeddedFields: List<String>) =
    l2.K_2(name, keyFields, implements, embeddedFields)

fun CompositeType(name: String, keyFields: List<String>, implements: List<*>, embeddedFields: List<String>) =
    l2.G_2(name, keyFields, implements, embeddedFields)
