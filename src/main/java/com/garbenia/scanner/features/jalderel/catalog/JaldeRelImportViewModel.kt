package com.garbenia.scanner.features.jalderel.catalog

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.pricing.PriceCalculator
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.jalderel.JaldeRelRepository
import com.garbenia.scanner.features.products.data.ProductsRepository
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import skucode.SkuCode
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.schema.ProductFromLSPCProductCode
import app.bravilio.CreateProductFromLspcV2
import app.graphql.response.SuccessResult
import com.garbenia.scanner.BuildConfig
import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import com.garbenia.scanner.features.jalderel.ImportNewLspcProduct
import com.garbenia.scanner.features.products.data.remote.model.request.ProductCodeDto
import com.garbenia.scanner.features.scanner.ScanFeedback
import com.mitenex.apollogql.type.LSPCProductCodeType
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The import of one catalog product as a new store product (route of the catalog search's product). Its actions
 * are the extension functions beside it in this package.
 */
@HiltViewModel
class JaldeRelImportViewModel @Inject constructor(
    internal val productService: ProductsApi,
    internal val productsRepository: ProductsRepository,
    internal val pricingCalculator: PriceCalculator,
    internal val analytics: AnalyticsLogger,
    internal val userPreferencesRepository: UserPreferencesRepository,
    internal val jaldeRelRepository: JaldeRelRepository,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The product's SKU rows as the form edits them; a new row goes one past the highest position. */
    @JvmField
    val skuRows: SnapshotStateList<SkuCode> = mutableStateListOf()

    /** The catalog product to import, as the route hands it over (the nav argument "params"). */
    val addProductParams: AddNewProductParams?
        get() = savedStateHandle.get<AddNewProductParams>("params")

    val importStateFlow = MutableStateFlow<CatalogImportState>(CatalogImportIdle)

    /** Where the import stands: idle, running or failed. */
    val state: StateFlow<CatalogImportState> = importStateFlow

    /** Debug builds show the catalog id and the rows' positions. */
    val debugMode: StateFlow<Boolean> = MutableStateFlow(BuildConfig.DEBUG)

    /** How many SKU rows the product carries (deleted ones left out). */
    val totalVariants: StateFlow<Int> by lazy {
        snapshotFlow { skuRows.count { !it.isDeleted } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, skuRows.count { !it.isDeleted })
    }

    private val dialogs = MutableLiveData<CatalogDialog?>(null)

    /** The dialog the screen shows next (null: none). */
    val dialogEvent: LiveData<CatalogDialog?> = dialogs

    /** Messages about the rows, newest last (what a scan did to them). */
    val feedbackEvents = MutableStateFlow<ImmutableList<String>>(persistentListOf())

    init {
        // The catalog's codes arrive through the route's SKU list; the first is the primary code.
        addProductParams?.sku?.forEachIndexed { index, sku ->
            skuRows.add(SkuCode(position = index, isPrimary = index == 0, sku = sku))
        }
        if (skuRows.isEmpty()) skuRows.add(SkuCode(position = 0, isPrimary = true))
    }

    /**
     * A scan came back from the scanner: its barcode fills the first empty row, or a new row after the last.
     * A barcode already on a row is refused with the error feedback and a dialog; a cancelled scan does nothing.
     */
    internal fun onScanResult(result: Any?, scanFeedback: ScanFeedback) {
        val activityResult = result as? ActivityResult ?: return
        if (activityResult.resultCode != Activity.RESULT_OK) return
        val barcode = activityResult.data?.getStringExtra("BARCODE_DISPLAY_RESULT")
            ?: activityResult.data?.getStringExtra("BARCODE_RAW_RESULT")
        if (barcode.isNullOrBlank()) {
            scanFeedback.handleEvent(ScanRejected())
            return
        }
        if (skuRows.any { !it.isDeleted && it.sku == barcode }) {
            scanFeedback.handleEvent(ScanRejected())
            dialogs.value = CatalogDialog.DuplicateSku(barcode)
            return
        }
        val emptyIndex = skuRows.indexOfFirst { !it.isDeleted && it.sku.isEmpty() }
        if (emptyIndex >= 0) {
            skuRows[emptyIndex] = skuRows[emptyIndex].copy(sku = barcode, error = null)
        } else {
            val next = (skuRows.maxOfOrNull { it.position } ?: -1) + 1
            skuRows.add(SkuCode(position = next, isPrimary = skuRows.none { it.isPrimary }, sku = barcode))
        }
        feedbackEvents.update { (it + barcode).toImmutableList() }
        scanFeedback.handleEvent(ScanFilterOption.all)
    }

    /**
     * Imports the catalog product as a new product with its SKU rows as product codes. A product with no
     * SKU, or no catalog id, is not sent (a dialog says why); success hands the new product back.
     */
    fun onSaveRequested(onProductAdded: (AddProductResultParams) -> Unit) {
        val params = addProductParams
        val lspcId = params?.lspcId
        val codes = skuRows.filter { !it.isDeleted && it.sku.isNotBlank() }
        if (lspcId == null || codes.isEmpty()) {
            dialogs.value = CatalogDialog.MissingSku
            return
        }
        viewModelScope.launch {
            importStateFlow.value = ImportLoadingState
            val name = params.name.orEmpty()
            val result = jaldeRelRepository.importNewLspcProduct(
                name,
                listOf(
                    ImportNewLspcProduct(
                        lspcId, params.imageUrls, BigDecimal.ZERO, BigDecimal.ZERO,
                        codes.map { ProductFromLSPCProductCode(LSPCProductCodeType.Custom, it.sku) },
                        emptyList(),
                    )
                ),
                userPreferencesRepository.getIsTaxExclusive(),
            )
            val created = ((result as? SuccessResult<*>)?.data as? CreateProductFromLspcV2)
                ?.productsCreatedFromLspc?.products?.firstOrNull { it.lspcId == lspcId }
            if (created == null) {
                importStateFlow.value = ImportErrorState
                dialogs.value = CatalogDialog.ImportFailed
                return@launch
            }
            importStateFlow.value = CatalogImportIdle
            onProductAdded(
                AddProductResultParams(
                    created.productId, name, codes.first().sku, BigDecimal.ZERO, params.imageUrls.firstOrNull(),
                    codes.map { ProductCodeDto(null, SkuCodeType.CUSTOM.value, it.sku) },
                )
            )
        }
    }

    /** Closes the dialog shown. */
    fun dismissDialog() {
        dialogs.value = null
    }
}
