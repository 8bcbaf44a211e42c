package app.adapter

// Apollo's adapter types under the names the catalog import adapters (app.cyveren) use; members keep the shrunk names of l2.

typealias Adapter<T> = l2.a_2<T>
typealias Adapters = l2.c_2
typealias CustomScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters
