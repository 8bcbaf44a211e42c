package l2

/** Apollo's ObjectType under its shrunk name (name, keyFields, implements, embeddedFields). */
typealias K_2 = com.apollographql.apollo.api.ObjectType
