package saledetails

/**
 * What the sale details screen shows (the view model's sale.DetailsState): loading, the loaded sale (sale.Loaded), an
 * error, or that the sale was not found.
 */
typealias SaleDetailsState = sale.DetailsState

/** The sale is loading. */
object SaleDetailsLoading : sale.DetailsState()

/** The sale could not be loaded. */
object SaleDetailsError : sale.DetailsState()

/** No sale has the requested id. */
object SaleDetailsNotFound : sale.DetailsState()

/** The sale has loaded: the sale and its currency symbol (the same state the details list, b_2 kind 6, reads). */
typealias SaleDetailsLoaded = sale.Loaded

/** The loaded sale's state under the name the details' menu content reads it by. */
typealias SaleDetailsUiState = sale.Loaded
