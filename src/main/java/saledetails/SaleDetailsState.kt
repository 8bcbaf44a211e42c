package saledetails

/** What the sale details screen shows: loading, the loaded sale, an error, or that the sale was not found. */
abstract class SaleDetailsState

/** The sale is loading. */
object SaleDetailsLoading : SaleDetailsState()

/** The sale could not be loaded. */
object SaleDetailsError : SaleDetailsState()

/** No sale has the requested id. */
object SaleDetailsNotFound : SaleDetailsState()

/** The sale has loaded. */
class SaleDetailsLoaded(val sale: LoadedSale) : SaleDetailsState()

/** The loaded sale's state under the name the details' menu content reads it by. */
typealias SaleDetailsUiState = SaleDetailsLoaded

/** What the details' menus read of the loaded sale: its reference (if it has one) and whether its actions show. */
class LoadedSale(val reference: String?, val canShowActions: Boolean)
