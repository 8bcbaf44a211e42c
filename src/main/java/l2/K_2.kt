package l2

/** An object type: name, key fields, the interfaces it implements, embedded fields. */
fun K_2(name: String, keyFields: List<String>, implements: List<Any?>, embeddedFields: List<String>): com.apollographql.apollo.api.ObjectType =
    com.apollographql.apollo.api.ObjectType.Builder(name).keyFields(keyFields)
        .interfaces(implements.filterIsInstance<com.apollographql.apollo.api.InterfaceType>()).embeddedFields(embeddedFields).build()
