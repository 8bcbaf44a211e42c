package app.helpers

import app.product.model.Image3
import app.product.model.ProductCode2
import app.product.model.ProductSummary
import app.product.model.SupplyPrice
import app.sale.SalesHistoryListFragment
import app.sales.SaleWithListFragment

// The names HelpersKt reads other parts' models by, joined to their fields.

/** The product's supply price. */
internal val ProductSummary.price: SupplyPrice? get() = supplyPrice

/** The product's handle: its SKU. */
internal val ProductSummary.handle: String get() = sku

/** The product's codes. */
internal val ProductSummary.codes: List<ProductCode2> get() = productCodes

/** An image's source: its original size. */
internal class ImageSource(val url: String)

internal val Image3.source: ImageSource get() = ImageSource(sizes.original)

/** A listed sale's data: its list fragment. */
internal val SaleWithListFragment.data: SalesHistoryListFragment get() = salesHistoryListFragment
