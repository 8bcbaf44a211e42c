package productdetails

/** A product's subtitle by its SKU. */
typealias SkuIdentifier = inventory.report.Standard
