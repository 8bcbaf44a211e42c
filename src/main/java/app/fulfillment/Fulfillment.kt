/*
 * Turns a PicklistFragment into a Fulfillment. The header fields are copied as given, and each
 * fragment line becomes a LocalCountLineItem for the count screens, in the same order. outletId is
 * null when the fragment has no outlet.
 */
package app.fulfillment

import app.graphql.adapters.PicklistFragment
import app.graphql.adapters.Sale
import app.graphql.adapters.User
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.mitenex.apollogql.type.PicklistState
import com.mitenex.apollogql.type.PicklistType

/**
 * A picklist as the fulfilment screens show it: its sale, who it is assigned to, and each line as
 * a count line (expected = ordered quantity, counted = picked quantity).
 */
data class Fulfillment(
    val id: String,
    val type: PicklistType,
    val state: PicklistState,
    val note: String?,
    val assignee: User?,
    val sale: Sale?,
    val outletId: String?,
    val lineItems: List<LocalCountLineItem>,
) {
    companion object {
        fun from(fragment: PicklistFragment): Fulfillment = Fulfillment(
            id = fragment.id,
            type = fragment.type,
            state = fragment.state,
            note = fragment.note,
            assignee = fragment.user,
            sale = fragment.sale,
            outletId = fragment.outlet?.id,
            lineItems = fragment.lineItems.map { line ->
                val product = line.saleLineItem?.product
                // A line with no sale line item or product yields an empty name, SKU and id and no
                // codes, rather than failing. pickedQuantity fills both totalReceived and
                // remoteCount, and quantity becomes expectedCount. isComposite is always false
                // here.
                LocalCountLineItem(
                    totalReceived = line.pickedQuantity,
                    productName = product?.name ?: "",
                    productSku = product?.sku ?: "",
                    productId = product?.id ?: "",
                    lineItemId = line.id,
                    expectedCount = line.quantity,
                    remoteCount = line.pickedQuantity,
                    imageThumbnailURL = product?.imageThumbnailURL,
                    skuImageThumbnailURL = product?.skuImageThumbnailURL,
                    productCodes = product?.productCodes?.map { it.code } ?: emptyList(),
                    variantName = product?.variantName,
                    isComposite = false,
                )
            },
        )
    }
}
