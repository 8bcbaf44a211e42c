package graphql

/** One Suggest result (type and suggestion) under the name the create-count search reads it by. */
typealias SearchCatalog = app.search.Suggest
