package graphqljson

// Apollo's JSON writer, as the sales history operations import it from this package.
typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
