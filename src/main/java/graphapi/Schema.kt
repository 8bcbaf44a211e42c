package graphapi

// Apollo's schema classes, as files import them from this package.
typealias DecimalType = com.apollographql.apollo.api.ObjectType

/** Default of an optional input field: absent. */
object CustomFieldSet {
    @JvmField val EMPTY: com.apollographql.apollo.api.Optional.Absent = com.apollographql.apollo.api.Optional.Absent
}

fun DecimalType(name: String, keyFields: List<String>, implements: List<*>, embeddedFields: List<String>) =
    l2.K_2(name, keyFields, implements, embeddedFields)
