/*
 * Fetches a product's variant group and turns it into editable state on AddEditProductViewModel.
 * On success it finds the parent entry and maps every returned entry to an EditableChildProduct,
 * filling skuListsByKey and locationsByKey by product id on the way. It then writes the name and
 * description into formState and publishes a ViewStateEdit through actionState. A loading or error
 * result sets UnavailableState instead.
 */
package com.garbenia.scanner.features.addproduct.shared

import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import productdetail.buildProductDetail
import jalderel.form.EditableChildProduct
import jalderel.form.EditableProduct
import jalderel.form.UnavailableState
import productform.ViewStateEdit
import jalderel.form.ViewStateEmpty
import productmodel.ProductCode
import app.products.QueryData
import skucode.SkuCode
import textformat.parseTextHtml

/** Loads the variant group of product [id] and shows it for editing. */
internal suspend fun AddEditProductViewModel.loadVariantGroup(
        id: String,
        selectedVariantId: String,
        entryType: String,
    ) {
        when (val result = productsRepository.getVariantProduct(id)) {
            is SuccessResult -> {
                val products =
                    (result.data as QueryData)
                        .products
                // The parent is the first entry whose variantParentID is null or empty; if several
                // qualify, find returns the first one.
                val parentEntry =
                    products
                        ?.products
                        ?.find { it.productSummary.variantParentID.isNullOrEmpty() }

                // Without a product list or a parent, the screen is set empty before any map or
                // form state is written.
                if (products == null || parentEntry == null) {
                    actionState.update { ViewStateEmpty(false) }
                    return
                }

                val editableChildProducts = products.products.map { entry ->
                    val product = entry.productSummary
                    // The primary code takes position 0, the other codes are numbered from 1.
                    var nextPosition = 1
                    // With sku "A" and codes B, A, C, the positions are 1, 0, 2. valueOf throws if
                    // an uppercased type matches no SkuCodeType constant.
                    val productSkuCodeList = product.productCodes
                        .map { productCode: ProductCode ->
                            SkuCode(
                                codeId = productCode.id,
                                position = if (productCode.code == product.sku) 0 else nextPosition++,
                                isPrimary = productCode.code == product.sku,
                                codeType = SkuCodeType.valueOf(productCode.type.uppercase()),
                                sku = productCode.code,
                                null
                            )
                        }

                    // The stored list is sorted by position (A, B, C in the example), while the
                    // child product below receives the unsorted list.
                    skuListsByKey[product.id] = productSkuCodeList
                        .sortedBy { it.position }
                        .toImmutableList()

                    // When pendingSave holds an outlet, only bin locations with that outlet's id
                    // are kept; when it is null, all are kept.
                    val currentOutlet = pendingSave.value
                    var binLocations = product.binLocations
                    if (currentOutlet != null) {
                        binLocations = binLocations?.filter { it.outletId == currentOutlet.id }
                    }

                    // Null bin locations are grouped as an empty list.
                    val groupedByOutlet = locationsRepository.groupByOutlet(
                        outletsRepository.getOutlets(),
                        binLocations ?: persistentListOf()
                    )
                    locationsByKey[product.id] = groupedByOutlet

                    // Every child shows the parent's name, and only the child whose id equals
                    // selectedVariantId carries entryType as its skuCode.
                    EditableChildProduct(
                        displayName = parentEntry.productSummary.name,
                        skuCode = if (product.id == selectedVariantId) entryType else null,
                        productInfo = buildProductDetail(product, showDefaultVariantCode = false),
                        skuCodeList = productSkuCodeList,
                        outletBinLocations = groupedByOutlet
                    )
                }

                // The form gets the description parsed from HTML, or "-" if parsing yields null,
                // while EditableProduct below keeps the raw text, or "-" only when it is null.
                formState.update {
                    it.copy(
                        productName = StringInput(input = parentEntry.productSummary.name, null),
                        productDescription = parentEntry.productSummary.description.parseTextHtml() ?: "-"
                    )
                }

                // For the parent, variantParentID is null or empty, so hasVariants follows only
                // the parent's own flag.
                val parsedProductDetail = parentEntry.productSummary.let { editProduct ->
                    buildProductDetail(
                        productDetail = editProduct,
                        showDefaultVariantCode = false,
                        hasVariants = editProduct.hasVariants || editProduct.variantParentID.isNullOrEmpty().not()
                    )
                }

                // The parent is also one of the mapped entries, so its list is normally already
                // stored; the fallback is a single primary code at position 0.
                val editableSkuCodeList = skuListsByKey[parentEntry.productSummary.id]
                    ?: listOf(SkuCode(position = 0, isPrimary = true))

                val editableProduct = EditableProduct(
                    name = parentEntry.productSummary.name,
                    products = editableChildProducts,
                    productInfo = parsedProductDetail,
                    description = parentEntry.productSummary.description ?: "-",
                    productCodes = editableSkuCodeList
                )

                actionState.update {
                    ViewStateEdit(
                        selectedVariant = null,
                        false,
                        product = editableProduct
                    )
                }
            }
            is ApiLoading, is GraphQlError -> {
                setViewState(UnavailableState)
            }
        }
    }
