package graphql.json

// Apollo's JSON writer under the name the lightbox's product queries (app.products) import.

typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
