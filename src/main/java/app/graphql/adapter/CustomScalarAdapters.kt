package app.graphql.adapter

// Apollo's custom scalar adapters, as files import them from this package.
typealias CustomScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters
