package inputs

// The stock-transfer inputs under the names the transfers repository takes them by.
typealias CreateStockTransferInput = api.schema.CreateStockTransferData
typealias NewLineItemInput = api.schema.StockTransferLineItemCreateData
typealias EditLineItemInput = api.schema.StockTransferLineItemUpdateData
typealias StockTransferLineItemInput = api.schema.CreateStockTransferLineItemData
