package app.search.result

/** The result of one search source: the catalog or one receiving order. */
sealed interface SearchResultState

/** The catalog source's result (SearchRepository and the resolvers call it CatalogResult). */
typealias CatalogResult = Catalog

/** A receiving order's result (SearchRepository and the resolvers call it ReceivingResult). */
typealias ReceivingResult = Receiving
