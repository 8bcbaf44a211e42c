package app.graphql.api

// Apollo's api classes, as files import them from this package.
typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias CustomScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters
typealias Adapters = l2.Adapters
typealias Data2 = l2.P_2
