package scan

/**
 * The input the receive scanner screen takes from its destination besides scans: the result of
 * adding a scanned SKU to an existing product (the add-SKU flow's AddProductData), handed to the
 * model once per value.
 */
typealias ScanInput = app.addproduct.serializer.AddProductData
