package l2

/** An interface type: name, key fields, the interfaces it implements, embedded fields. */
fun G_2(name: String, keyFields: List<String>, implements: List<Any?>, embeddedFields: List<String>): com.apollographql.apollo.api.InterfaceType =
    com.apollographql.apollo.api.InterfaceType.Builder(name).keyFields(keyFields)
        .interfaces(implements.filterIsInstance<com.apollographql.apollo.api.InterfaceType>()).embeddedFields(embeddedFields).build()
