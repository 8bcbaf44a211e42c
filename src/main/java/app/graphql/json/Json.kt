package app.graphql.json

// Apollo's json classes, as files import them from this package.
typealias JsonReader = com.apollographql.apollo.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
