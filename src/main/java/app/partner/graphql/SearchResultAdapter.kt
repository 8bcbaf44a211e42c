/*
 * Builds a Suggestion, the result of a search that can be one of several types, from the reader
 * and writes it back. Method i reads __typename and then checks each of seven type conditions
 * through SharedUiUtils.matchesState. For each match it rewinds and lets that type's adapter fill
 * the matching field. Method u writes the typename and then every non-null branch through the same
 * adapters, in the same order.
 */
package app.partner.graphql

import app.input.SharedUiUtils
import app.search.OnBrand
import app.search.OnCustomer
import app.search.OnProduct
import app.search.OnProductCategory
import app.search.OnProductType
import app.search.OnSupplier
import app.search.OnTag
import app.search.Suggestion
import l2.a_2
import l2.c_2
import l2.a
import l2.b
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object SearchResultAdapter : a_2<Suggestion> {
    val responseNames = listOf("__typename")
    /**
     * __typename is gathered as in ProductAdapter: values are stored while the call returns 0, and
     * the loop stops at the first other result.
     */
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Suggestion {
        var typename: String? = null

        while (true) {
            if (reader.W(responseNames) == 0) {
                typename = c_2.a.i(reader, customScalarAdapters)
            } else {
                break
            }
        }
        // Unlike the per-type adapters, a missing __typename gets no fallback and the whole read
        // fails, because every check below needs the typename.
        if (typename == null) throw IllegalStateException("__typename was not found")
        // Each matching type condition reads the object again from its start.
        var onProduct : OnProduct? = null
        // These are separate ifs, not an else-if chain. If more than one condition matches,
        // several branches are filled from the same object. A branch whose check fails stays null
        // in the returned Suggestion.
        if (SharedUiUtils.matchesState(SharedUiUtils.ofTypeNames("Product"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
            // Without this rewind, a later branch would start where the __typename loop or the
            // previous branch left off.
            reader.rewind()
            onProduct = ProductAdapter.fromReader(reader, customScalarAdapters)
        }

        var onProductCategory: OnProductCategory? = null
        if (SharedUiUtils.matchesState(SharedUiUtils.ofTypeNames("ProductCategory"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
            reader.rewind()
            onProductCategory = ProductCategoryAdapter.fromReader(reader, customScalarAdapters)
        }

        var onProductType: OnProductType? = null
        if (SharedUiUtils.matchesState(SharedUiUtils.ofTypeNames("ProductType"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
            reader.rewind()
            onProductType = ProductTypeAdapter.fromReader(reader, customScalarAdapters)
        }

        var onBrand: OnBrand? = null
        if (SharedUiUtils.matchesState(SharedUiUtils.ofTypeNames("Brand"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
            reader.rewind()
            // Brand is read with IdNameAdapter, and u writes onBrand back through
            // IdNameAdapter.toJson.
            onBrand = IdNameAdapter.fromJson(reader, customScalarAdapters)
        }

        var onSupplier: OnSupplier? = null
        if (SharedUiUtils.matchesState(SharedUiUtils.ofTypeNames("Supplier"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
            reader.rewind()
            onSupplier = SupplierAdapter.fromReader(reader, customScalarAdapters)
        }

        var onTag: OnTag? = null
        if (SharedUiUtils.matchesState(SharedUiUtils.ofTypeNames("Tag"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
            reader.rewind()
            onTag = TagAdapter.fromReader(reader, customScalarAdapters)
        }

        var onCustomer: OnCustomer? = null
        if (SharedUiUtils.matchesState(SharedUiUtils.ofTypeNames("Customer"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
            reader.rewind()
            onCustomer = CustomerAdapter.fromJson(reader, customScalarAdapters)
        }

        return Suggestion(
                __typename = typename,
                onProduct = onProduct,
                onProductCategory = onProductCategory,
                onProductType = onProductType,
                onBrand = onBrand,
                onSupplier = onSupplier,
                onTag = onTag,
                onCustomer = onCustomer
        )
    }

    /**
     * Only __typename gets its own field name here. Each non-null branch adapter is then handed
     * the same writer, so for a product __typename is passed once here and again by
     * ProductAdapter.writeTo.
     */
    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Suggestion) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.__typename)
        value.onProduct?.let { ProductAdapter.writeTo(writer, customScalarAdapters, it) }
        value.onProductCategory?.let { ProductCategoryAdapter.writeTo(writer, customScalarAdapters, it) }
        value.onProductType?.let { ProductTypeAdapter.writeTo(writer, customScalarAdapters, it) }
        value.onBrand?.let { IdNameAdapter.toJson(writer, customScalarAdapters, it) }
        value.onSupplier?.let { SupplierAdapter.writeTo(writer, customScalarAdapters, it) }
        value.onTag?.let { TagAdapter.writeTo(writer, customScalarAdapters, it) }
        value.onCustomer?.let { CustomerAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
