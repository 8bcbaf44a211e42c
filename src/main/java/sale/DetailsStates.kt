package sale

import saledetails.SaleDetailsError
import saledetails.SaleDetailsLoading

// The sale details' states under the names the sales history details view model sets them by
// (SalesHistoryDetailsViewModel, -Load, -Result); the objects are saledetails', which the details body
// (DetailsContentLambda kind 0) draws.

/** Before the first result: the screen shows loading. */
val DetailsIdleState: DetailsState get() = SaleDetailsLoading

/** Loading, or no sale in the result. */
val DetailsStateLoading: DetailsState get() = SaleDetailsLoading

/** The query failed (a network, HTTP or cache error): the error view with its retry. */
val DetailsStateEmpty: DetailsState get() = SaleDetailsError

/** The loaded sale and its currency symbol. */
typealias DetailsStateLoaded = Loaded
