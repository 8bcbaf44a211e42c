package graphqladapter

// Apollo's api classes, as the stock-transfer adapters import them from this package.
typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias CustomScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters
typealias Adapters = l2.Adapters
