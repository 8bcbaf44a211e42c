package inventory.report

/** The lightbox product type of a composite product, under the name the details view model reads. */
typealias CompositeParcel = HiddenEntry

/** The lightbox product type of a standard product, under the name the details view model reads. */
typealias StandardParcel = NoEntry
