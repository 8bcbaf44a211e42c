package graphtypes

/** Apollo's ObjectType, as files import it from this package. */
typealias DecimalType = com.apollographql.apollo.api.ObjectType

fun DecimalType(name: String, keyFields: List<String>, implements: List<*>, embeddedFields: List<String>) =
    l2.K_2(name, keyFields, implements, embeddedFields)
