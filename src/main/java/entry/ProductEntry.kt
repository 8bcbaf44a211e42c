package entry

/** The lightbox entry of a product picked as itself (no variant entry): inventory.report.NoEntry. */
typealias ProductEntry = inventory.report.NoEntry
