package productdetails

import com.google.common.util.concurrent.c_2
import inventory.report.ImageSize
import inventory.report.ProductInfo

/** The product details the inventory screens show: ProductInfo. */
typealias ProductDetails = ProductInfo

/** ProductInfo from the lists the mapping builds. */
fun ProductDetails(
    productNameValue: String,
    variantName: String?,
    variantParentId: String?,
    hasVariants: Boolean,
    images: List<ImageSize>,
    isComposite: Boolean,
    customFieldValues: List<Any>,
    productId: String,
    subtitleContent: c_2,
    sku: String,
): ProductInfo = ProductInfo(
    productNameValue, variantName, variantParentId, hasVariants, ArrayList(images), isComposite,
    ArrayList(customFieldValues), productId, subtitleContent, sku,
)
