package operations

// The stock-transfer operations under the names the transfers repository calls them by.
typealias PagedStockTransferQuery = app.graphql2.GetStockTransferQuery
typealias AddNewLineItemsToStockTransferMutation = app.graphql2.CreateStockTransferLineItemsMutation
typealias EditStockTransferProductsMutation = app.graphql2.UpdateStockTransferLineItemsMutation
