package graphql

/** The StockTransfers query's data under the name the add-to-existing list reads it by. */
typealias StockTransfersData = app.graphql2.StockTransfersQueryData
