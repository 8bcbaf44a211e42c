package schemaapi

// Apollo's schema classes, as files import them from this package.
typealias DecimalType = com.apollographql.apollo.api.ObjectType

fun DecimalType(name: String, keyFields: List<String>, implements: List<*>, embeddedFields: List<String>) =
    l2.K_2(name, keyFields, implements, embeddedFields)
