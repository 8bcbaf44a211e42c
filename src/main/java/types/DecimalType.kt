package types

/** A GraphQL object type of the schema: Apollo's ObjectType(name, keyFields, implements, embeddedFields). */
typealias DecimalType = com.apollographql.apollo.api.ObjectType
