package domain.sell

/** The state of a product search: loading, idle (nothing asked), empty (nothing found) or its results (Success). */
sealed class SearchState

data object SearchLoading : SearchState()

data object SearchIdle : SearchState()

data object SearchEmpty : SearchState()

/** The results of a search under the name the screens use. */
typealias ProductListSuccess = Success

/** A variant family in the results under the name the screens use. */
typealias SaleVariantGroup = VariantGroup
