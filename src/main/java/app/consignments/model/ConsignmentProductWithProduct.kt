package app.consignments.model

import java.util.Date

/** A product on a consignment, with the product's catalogue details when they are known. */
data class ConsignmentProductWithProduct(
    val consignmentProduct: ConsignmentProduct,
    val product: ConsignmentProductDetails?,
)

/** A product's line on a consignment: when it was added. */
data class ConsignmentProduct(
    val id: String,
    val consignmentId: String,
    val productId: String,
    val addedAt: Date,
)

/** The catalogue details a consignment's product line shows. */
data class ConsignmentProductDetails(
    val name: String,
    val variantName: String,
    val sku: String,
    val imageUrl: String?,
    val supplierCode: String?,
    val isComposite: Boolean,
)
