package com.mitenex.lightbox.ui

import app.proto.user.User
import app.sales.api.ProductGetItemsSoldByOutletData
import com.garbenia.scanner.features.account.data.AccountRepository
import inventory.report.CompositeComponentProduct
import inventory.report.CompositeProduct
import inventory.report.InventoryInfo
import inventory.report.ItemsSold
import inventory.report.ItemsSoldInfo
import inventory.report.Outlet
import inventory.report.ProductDetailsState
import inventory.report.ProductInfo
import inventory.report.StandardProduct
import inventory.report.VariantGroup
import inventory.report.VariantProduct

// The names the product details view model reads its account, products and their outlets by.

/** The signed-in user as last stored. */
internal fun AccountRepository.currentAccount(): User = getUserDetailsBlocking()

/** The user's permission names. */
internal val User.permissionsList get() = permissions

/** The product a details state shows. */
internal val ProductDetailsState.product: ProductInfo get() = footer

/** The outlets with their inventory. */
internal val InventoryInfo.outlets: List<Outlet> get() = allOutlets

/** A family's variants, each a details state of its own. */
internal val VariantGroup.variants: List<ProductDetailsState> get() = products.filterIsInstance<ProductDetailsState>()

/** A composite's components, each a details state of its own. */
internal val CompositeProduct.components: List<ProductDetailsState> get() = products.filterIsInstance<ProductDetailsState>()

/** This state with the outlets of product [id] (itself, or one of its variants or components) replaced by [update] of them. */
internal fun ProductDetailsState.withOutlets(id: String, update: (List<Outlet>) -> List<Outlet>): ProductDetailsState =
    withProduct(id) { it.withInventory(it.inventory.copy(allOutlets = update(it.inventory.allOutlets))) }

/**
 * This state with the items sold of product [id] (itself, or one of its variants or components) taken from the
 * answer: one count per outlet that sold it, named as the product's outlets name it.
 */
internal fun ProductDetailsState.withItemsSold(id: String, itemsSold: ProductGetItemsSoldByOutletData): ProductDetailsState =
    withProduct(id) { details ->
        val names = details.inventory.allOutlets.associate { it.id to it.name }
        details.withItemsSoldInfo(ItemsSoldInfo(itemsSold.productGetItemsSoldByOutlet.itemsSoldByOutlet.map {
            ItemsSold(names[it.outletId] ?: it.outletId, it.itemsSoldCount)
        }))
    }

private fun ProductDetailsState.withProduct(id: String, update: (ProductDetailsState) -> ProductDetailsState): ProductDetailsState {
    if (product.id == id) return update(this)
    return when (this) {
        is VariantGroup -> copy(products = products.map { if (it is ProductDetailsState && it.product.id == id) update(it) else it })
        is CompositeProduct -> copy(products = products.map { if (it is ProductDetailsState && it.product.id == id) update(it) else it })
        else -> this
    }
}

private fun ProductDetailsState.withInventory(inventory: InventoryInfo): ProductDetailsState = when (this) {
    is StandardProduct -> copy(inventoryInfo = inventory)
    is VariantGroup -> copy(inventoryInfo = inventory)
    is VariantProduct -> copy(inventoryInfo = inventory)
    is CompositeProduct -> copy(inventoryInfo = inventory)
    is CompositeComponentProduct -> copy(inventoryInfo = inventory)
    else -> this
}

private fun ProductDetailsState.withItemsSoldInfo(itemsSold: ItemsSoldInfo): ProductDetailsState = when (this) {
    is StandardProduct -> copy(itemsSoldInfo = itemsSold)
    is VariantGroup -> copy(itemsSoldInfo = itemsSold)
    is VariantProduct -> copy(itemsSoldInfo = itemsSold)
    is CompositeProduct -> copy(itemsSoldInfo = itemsSold)
    is CompositeComponentProduct -> copy(itemsSoldInfo = itemsSold)
    else -> this
}
