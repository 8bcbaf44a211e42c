package com.mitenex.saleshistory.ui.filters

import com.garbenia.scanner.features.customer.ui.addCustomer.CustomerFormState
import com.garbenia.scanner.features.fulfillments.ui.list.OutletSelectionState
import com.garbenia.scanner.features.lists.ui.addproduct.LightBoxProductWithQuantity
import inventory.report.ProductInfo

// Members FiltersComposeLambda's bodies read from other screens' states under the names they were compiled with.

/** The outlet the pick list's outlet menu shows as selected. */
internal val OutletSelectionState.outlet get() = selectedOutlet

/** The customer form's promotional opt-in, as its switch row reads it. */
internal val CustomerFormState.expandIcon: Boolean get() = promotionalOptIn

/** The product a card on the add-to-list screen stands for. */
internal val LightBoxProductWithQuantity.product: ProductInfo get() = productState.footer()

/** A product card's title: the product's name. */
internal fun ProductInfo.title(): String = name

/** A product card's subtitle: the product's SKU. */
internal fun ProductInfo.subtitle(): String = sku

/** When the transfer was created, as the packing screen's content shows it. */
internal val com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel.packingState: String get() = createdAt
