package selections

/** The LspcCatalogSearch query's selections under the name the query imports. */
typealias LspcSearchSelections = app.graphql.products.LspcSearch
