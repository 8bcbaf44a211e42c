package app.product.graphql

import api.schema.StringScalar
import api.types.Field2
import api.types.Selection2
import app.helpers.SelectionHelpers

/**
 * The selections of ReceiveProductFragment (id name variantName sku isComposite imageThumbnailURL
 * skuImageThumbnailURL productCodes supplyPrice binLocations), as the purchase-order and transfer
 * line items select their product. Scalars only: the nested objects are read by the adapters and
 * kept whole under their parent.
 */
object ProductSelections {
  private fun scalar(name: String): Selection2 =
    Field2(name, SelectionHelpers.toNonNullType(name, "name", "type", StringScalar.type), emptyList(), emptyList(), emptyList())

  val selections: List<Selection2> =
    listOf("id", "name", "variantName", "sku", "isComposite", "imageThumbnailURL", "skuImageThumbnailURL").map(::scalar)
}
