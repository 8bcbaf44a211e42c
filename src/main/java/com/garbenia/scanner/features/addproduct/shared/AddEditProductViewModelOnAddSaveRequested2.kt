/*
 * Builds a create-product request from the form state and the session's SKUs, sends it through the
 * product service, and reports the outcome. The view model's action state must hold an AddProduct
 * form. Its loading flag is set before the request and cleared after a network failure or any
 * response. On success the new product is loaded, a product_created analytics event is logged and
 * a product sync is requested. A 422 response goes to the error-body handler, and any other
 * failure emits a server error.
 */
package com.garbenia.scanner.features.addproduct.shared

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.shared.util.MissingRequiredField
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.syncer.SyncEntity
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType
import com.garbenia.scanner.features.products.data.remote.model.request.ClassificationType
import com.garbenia.scanner.features.products.data.remote.model.request.CreateProductRequest
import com.garbenia.scanner.features.products.data.remote.model.request.Inventory
import com.garbenia.scanner.features.products.data.remote.model.request.ProductCode
import java.io.IOException
import java.math.BigDecimal
import kotlinx.coroutines.flow.update
import productevents.AddProductFormEvents
import jalderel.form.AddProduct
import jalderel.form.FormState
import productform.NetworkUnavailable
import productform.ServerFailure
import textformat.plainTextToHtml
import tracking.logEvent

internal class AddEditProductViewModelOnAddSaveRequested2(
  private val viewModel: AddEditProductViewModel,
  private val currentFormState: FormState,
) {
  suspend fun invoke() {
    val allSkus = viewModel.skuListsByKey[viewModel.sessionId]
    val productCodes = allSkus?.map { ProductCode(it.codeType.value, it.sku) }
    val primarySku = allSkus?.firstOrNull { it.isPrimary }?.sku

    // A primary SKU is required. If the session has no SKU list, or no SKU in it is flagged
    // primary, a missing-field event is emitted and nothing is sent.
    if (primarySku == null) {
      viewModel.validationEvents.i(OneShotValue(MissingRequiredField))
      return
    }

    val formState = (viewModel.actionState.value)
    // Only an AddProduct state goes on; any other state returns silently, before the loading flag
    // is touched.
    if (formState !is AddProduct) return

    viewModel.actionState.update {
      formState.copy(isLoading = true)
    }

    // Tax fills exactly one of taxInclusive or taxExclusive, chosen by the UI's isTaxExclusive
    // flag. Missing supply and retail prices default to zero, and each authorised outlet gets one
    // Inventory entry.
    val createProductRequest = CreateProductRequest(
      name = currentFormState.productName.value,
      description = currentFormState.productDescription.plainTextToHtml(),
      classificationType = ClassificationType.Standard.value,
      productType = true,
      sku = primarySku,
      supplyPrice = currentFormState.pricingInfo.supplyPrice.value ?: BigDecimal.ZERO,
      taxInclusive = if (!viewModel.uiState.value.isTaxExclusive) currentFormState.pricingInfo.tax.value else null,
      taxExclusive = if (viewModel.uiState.value.isTaxExclusive) currentFormState.pricingInfo.tax.value else null,
      retailPrice = currentFormState.pricingInfo.retailPrice.value ?: BigDecimal.ZERO,
      inventories = viewModel.outletsRepository
        .getAuthorisedOutlets()
        .map { outlet ->
          Inventory(outlet.id, BigDecimal.ZERO, null, null)
        },
      productCodes = productCodes
        ?: listOf(ProductCode(SkuCodeType.CUSTOM.value, primarySku)),
      images = viewModel.imagesState.value
        .let { images ->
          if (images.isEmpty()) {
            emptyList()
          } else {
            // If several images are flagged primary, only the first of them is picked.
            val primaryImage = images
              .filter { it.value.isPrimaryImage }
              .map { viewModel.imageMapper.toCreateProductImage(it) }
              .firstOrNull()

            // The primary image is sent first
            images
              .map { viewModel.imageMapper.toCreateProductImage(it) }
              .toMutableList()
              .also {
                // Removing the image and reinserting it at index 0 moves it to the front while the
                // others keep their order, e.g. [A, P, B] becomes [P, A, B].
                if (primaryImage != null) {
                  it.remove(primaryImage)
                  it.add(0, primaryImage)
                }
              }
              .toList()
          }
        },
    )

    viewModel.analytics.logEvent(AddProductFormEvents.saveTapped)

    // Only an IOException is caught here; it is reported as no network.
    val response = try {
      viewModel.productService.createProduct(createProductRequest)
    } catch (e: IOException) {
      viewModel.networkErrorEvents.i(OneShotValue(NetworkUnavailable))
      viewModel.actionState.update {
        formState.copy(isLoading = false)
      }
      return
    }

    val data = response.body()?.data
    // Success needs both a successful status and a non-null data list, and only the first returned
    // product is loaded.
    if (response.isSuccessful && data != null) {
      viewModel.loadNewProduct(data.first())

      val productType = AddProductAnalyticsSpec.ProductType.STANDARD
      // compareTo is used rather than equals, so a price of 0.00 also counts as having no supply
      // price.
      val hasSupplyPrice = createProductRequest.supplyPrice.compareTo(BigDecimal.ZERO) != 0
      val skuSource = viewModel.skuSource
      // The origin comes only from Add.Standard navigation params; other params or a null origin
      // fall back to PRODUCTS.
      val origin = (viewModel.navParams as? AddEditNavParams.Add.Standard)?.addParams?.origin
        ?: AddProductAnalyticsSpec.Origin.PRODUCTS
      val numberOfImages = createProductRequest.images.size

      val event = AnalyticsEvent(
        "product_created",
        "MobileAddProduct",
        mapOf(
          "product_type" to productType.value,
          "has_supply_price" to hasSupplyPrice.toString(),
          "sku_source" to skuSource.value,
          "number_of_variants" to 0.toString(),
          "variants_with_supply_price" to 0.toString(),
          "origin" to origin.value,
          "number_of_images" to numberOfImages.toString(),
        ),
        AnalyticsSource,
      )
      viewModel.analytics.logEvent(event)

      viewModel.syncManager.requestSync(SyncEntity.PRODUCTS)
    } else if (response.code() == 422) {
      // Validation errors come back in the error body
      viewModel.handleErrorResponse(response.errorBody())
    } else {
      viewModel.emitError(ServerFailure)
    }

    // Success, 422 and other failures all reach this point, so the form stops loading in every
    // case.
    viewModel.actionState.update {
      formState.copy(isLoading = false)
    }
  }
}
