package graphql.api

// Apollo's operation types under the names the lightbox's product queries (app.products) import.

typealias Field2 = com.apollographql.apollo.api.CompiledField

fun Field2(name: String, type: com.apollographql.apollo.api.CompiledType, condition: List<Any?>, arguments: List<Any?>, selections: List<Any?>): Field2 =
    graphql.Field2(name, type, condition, arguments, selections)
