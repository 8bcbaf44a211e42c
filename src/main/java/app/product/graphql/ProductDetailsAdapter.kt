/*
 * Reads and writes ProductWrapper, which is a __typename plus the ScannerProductSummary fragment
 * flattened into the same response object. readFields scans for __typename, rewinds the reader,
 * and hands the whole object to ScannerProductSummaryAdapter, so the fragment fields are read by
 * that adapter. writeFields writes __typename and then each fragment field inline under its
 * response name, each through its own adapter. ProductUnionAdapter calls both methods.
 */
package app.product.graphql

import app.graphql.adapters.AmountAdapter
import app.graphql.adapters.ProductCodeAdapter2
import app.graphql.adapters.ScannerProductSummary
import app.graphql.adapters.ScannerProductSummaryAdapter
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import model.ProductWrapper
import p2.e_2
import p2.f_2

abstract class ProductDetailsAdapter : l2.a_2<ProductWrapper> {

    companion object {
        @JvmField
        val responseNames = listOf("__typename")

        @JvmStatic
        fun readFields(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductWrapper {
            var __typename: String? = null
            // Only __typename is matched. Any other result from W ends the loop.
            while (true) {
                 when ( reader.W(responseNames)) {
                    // The cast throws if the adapter yields null for __typename.
                    0 -> __typename = c_2.a.i(reader, customScalarAdapters) as String
                    else -> break
                }
            }

            // Goes back to the object's start so the fragment adapter can read its own fields.
            // Without it, the fragment read would begin after the fields this loop already
            // consumed.
            reader.rewind()
            val productFragment = ScannerProductSummaryAdapter.read(reader, customScalarAdapters)


            return ProductWrapper(
                __typename = __typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
                product = productFragment
            )
        }

        @JvmStatic
        fun writeFields(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ProductWrapper) {
            writer.y("__typename")
            c_2.a.u(writer, customScalarAdapters, value.__typename)

            // The fragment's fields are written inline after the typename
            ScannerProductSummaryAdapter.RESPONSE_NAMES
            val productFragment: ScannerProductSummary = value.product
            // These names and values must line up with what ScannerProductSummaryAdapter reads
            // back, because readFields delegates the fragment's fields to that adapter. Each
            // scalar uses the same kind of adapter as the other fields of its group.
            writer.y("deletedAt")
            c_2.i.u(writer, customScalarAdapters, productFragment.deletedAt)
            writer.y("isComposite")
            c_2.c.u(writer, customScalarAdapters, productFragment.isComposite)
            writer.y("hasInventory")
            c_2.c.u(writer, customScalarAdapters, productFragment.hasInventory)
            writer.y("hasVariants")
            c_2.c.u(writer, customScalarAdapters, productFragment.hasVariants)
            writer.y("id")
            c_2.a.u(writer, customScalarAdapters, productFragment.id)
            writer.y("isActive")
            c_2.c.u(writer, customScalarAdapters, productFragment.isActive)
            writer.y("imageThumbnailURL")
            c_2.e.u(writer, customScalarAdapters, productFragment.imageThumbnailURL)
            writer.y("skuImageThumbnailURL")
            c_2.e.u(writer, customScalarAdapters, productFragment.skuImageThumbnailURL)
            writer.y("name")
            c_2.a.u(writer, customScalarAdapters, productFragment.name)
            writer.y("sku")
            c_2.a.u(writer, customScalarAdapters, productFragment.sku)
            writer.y("productCodes")
            // productCodes and supplyPrice use adapters composed around ProductCodeAdapter2 and
            // AmountAdapter instead of a single adapter.
            c_2.a(c_2.c(ProductCodeAdapter2, false)).A(writer, customScalarAdapters, productFragment.productCodes)
            writer.y("variantName")
            c_2.e.u(writer, customScalarAdapters, productFragment.variantName)
            writer.y("variantParentID")
            c_2.e.u(writer, customScalarAdapters, productFragment.variantParentID)
            writer.y("supplyPrice")
            c_2.b(c_2.c(AmountAdapter, false)).u(writer, customScalarAdapters, productFragment.supplyPrice)
        }

    }
}
