package json

/** The streaming JSON reader of the GraphQL adapters: Apollo's JsonReader. */
typealias JsonStreamReader = com.apollographql.apollo.api.json.JsonReader
