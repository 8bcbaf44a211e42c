package app.product

/** A product's entry type (inventory.report's NoEntry, HiddenEntry or a variant's EntryTypeParcel), as the product-chosen callbacks hand it on. */
typealias ProductType = inventory.report.ParcelableModel
