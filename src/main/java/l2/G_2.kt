package l2

/** Apollo's InterfaceType under its shrunk name. */
typealias G_2 = com.apollographql.apollo.api.InterfaceType


/** An interface type: name, key fields, the interfaces it implements, embedded fields. */
fun G_2(name: String, keyFields: List<String>, implements: List<Any?>, embeddedFields: List<String>): com.apollographql.apollo.api.InterfaceType =
    com.apollographql.apollo.api.InterfaceType.Builder(name).keyFields(keyFields)
        .interfaces(implements.filterIsInstance<com.apollographql.apollo.api.InterfaceType>()).embeddedFields(embeddedFields).build()
