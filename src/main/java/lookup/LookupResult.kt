package lookup

import inventory.count.UioProduct

/** A looked-up product, as the compiled add-product card reads it (ProductAddDialog hands it a UioProduct). */
typealias LookupResult = UioProduct

/** The product the card shows for a look-up result: the product itself. */
val LookupResult.item: UioProduct get() = this
