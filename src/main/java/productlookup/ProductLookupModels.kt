package productlookup

/** The product look-up's search state under the names its screen imports (the search's own, domain.sell). */
typealias ProductLookupState = domain.sell.SearchState

/** The look-up's results: the products and variant groups found. */
typealias ProductLookupResults = domain.sell.Success

/** A row of the look-up's results. */
typealias ProductLookupItem = domain.sell.ProductListItem

/** A product row of the results. */
typealias ProductItem = domain.sell.Product

/** A variant family row of the results, with its number of variants. */
typealias VariantItem = domain.sell.VariantGroup
