package salesdetails

/** The loaded sale details (the sale and its currency symbol), as the details list's body reads them. */
typealias SalesHistoryDetailsState = sale.Loaded
