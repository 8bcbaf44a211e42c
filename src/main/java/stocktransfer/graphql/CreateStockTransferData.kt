package stocktransfer.graphql

/** The CreateStockTransfer data, under the name its adapter reads it by. */
typealias CreateStockTransferData = CreateStockTransferMutationData
