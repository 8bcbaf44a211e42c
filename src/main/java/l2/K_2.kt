package l2

/** Shrunk name of Apollo's ObjectType. */
typealias K_2 = com.apollographql.apollo.api.ObjectType
