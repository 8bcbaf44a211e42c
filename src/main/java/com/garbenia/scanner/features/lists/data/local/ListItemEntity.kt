package com.garbenia.scanner.features.lists.data.local

/**
 * A list's item as the lists DAO returns it: ListItemsQuery builds each row as a product with its
 * quantity, supply price and time added (app.productlist.ProductWithQuantity).
 */
typealias ListItemEntity = app.productlist.ProductWithQuantity
