/*
 * Runs the shared add and edit product form: it decodes the route's parameters, then either loads
 * the saved product and fills the form from it, or starts a new product with one primary SKU. SKU
 * code lists and outlet location lists live in two observable maps keyed by product id, or by
 * sessionId for the new product. The map entries are replaced whole, never changed in place. A new
 * product goes through saveNewProduct, validate, the repository save, loadNewProduct and
 * assignLocations before ProductAdded is emitted. An edit goes through saveEdits,
 * collectEditActions, the bulk edit request, submitLocationUpdates, analytics and ProductEdited,
 * and then a product sync. Failures go through emitError to errorState and eventChannel, and
 * _actionFlow's state chooses the mapper, the retry path and whether the form counts as loaded.
 */
package com.garbenia.scanner.features.addproduct.shared

import app.analytics.AnalyticsLogger
import android.net.Uri
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.M_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.exception.JsonDataException
import com.mitenex.lightbox.data.domain.EntryType
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.AddEditRoute
import com.garbenia.scanner.core.shared.util.BigDecimalInput
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.MissingRequiredField
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.shared.util.logException
import com.garbenia.scanner.core.syncer.EntityKind
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec
import com.garbenia.scanner.features.addproduct.locations.LocationsRepository
import com.garbenia.scanner.features.addproduct.locations.OutletLocation
import com.garbenia.scanner.features.addproduct.locations.SelectedLocationHolder
import jalderel.form.AddProduct
import jalderel.form.EditProduct
import jalderel.form.FieldState
import com.garbenia.scanner.features.addproduct.ui.model.AddEditError
import jalderel.form.CurrencyInfo
import jalderel.form.FormState
import com.garbenia.scanner.features.addproduct.ui.model.MissingRetailPrice
import jalderel.form.PricingInfo
import jalderel.form.PricingInput
import com.garbenia.scanner.features.addproduct.ui.model.ProductAddCancelled
import jalderel.form.ProductAdded
import jalderel.form.ProductEdited
import jalderel.form.ProductImage
import jalderel.form.UiError
import com.garbenia.scanner.features.addproduct.ui.model.UploadBadge
import jalderel.form.Uploaded
import com.garbenia.scanner.features.addproduct.ui.model.ViewState
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.products.data.ProductsRepository
import com.garbenia.scanner.features.products.data.remote.ImagesService
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import com.garbenia.scanner.features.products.data.remote.model.EditProductAction
import com.garbenia.scanner.features.products.data.remote.model.response.ProductsErrorResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import editproduct.EditProductMapper
import fallback.NoProductMapper
import app.product.model.ProductSummary
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.products.data.remote.model.request.ProductCodeDto
import imageanalytics.ProductImageEvent
import images.CameraSource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import androidx.lifecycle.map
import kotlinx.coroutines.launch
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import routing.decodeRoute
import androidx.lifecycle.i
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.garbenia.scanner.core.syncer.SyncEntity
import app.graphql.response.ApiResult
import newproduct.NewProductMapper
import com.garbenia.scanner.features.addproduct.shared.uploadImage as uploadImageTask
import okhttp3.ResponseBody
import com.garbenia.scanner.features.products.data.remote.model.AddCodeData
import com.garbenia.scanner.features.products.data.remote.model.UpdateBasicData
import com.garbenia.scanner.features.products.data.remote.model.RemoveCodeData
import app.pricing.PriceCalculator
import inventory.report.EntryTypeParcel
import inventory.report.NoEntry
import api.schema.AssignProductToBinLocationBySublevelsInput
import api.schema.ReassignBinLocationInput
import api.schema.RemoveProductFromBinLocationInput
import api.schema.SublevelIdAndLevel
import skucode.SkuCode
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import variants.EditChildProductMapper
import java.io.IOException
import javax.inject.Inject

/**
 * Shared ViewModel for both Add Product and Edit Product flows.
 */
@HiltViewModel
class AddEditProductViewModel @Inject constructor(
    internal val userPreferencesRepository: UserPreferencesRepository,
    internal val outletsRepository: OutletsRepository,
    internal val productService: ProductsApi,
    internal val syncManager: SyncManager,
    internal val analytics: AnalyticsLogger,
    internal val imagesService: ImagesService,
    internal val imageManager: CameraSource,
    internal val priceCalculationService: PriceCalculator,
    internal val productsRepository: ProductsRepository,
    internal val locationsRepository: LocationsRepository,
    internal val locationUpdateRepository: SelectedLocationHolder,
    hardwareScannerManager: HardwareScannerManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Decoded once, when the ViewModel is built. init branches on it to load or create the
     * product, and sendEditProductRequest reads it again to derive the product_type sent with
     * analytics.
     */
    val navParams: AddEditNavParams =
        savedStateHandle.decodeRoute(AddEditRoute.AddEditRoot::class, AddEditRoute.typeMap).params

    /**
     * This random id is a new value for each ViewModel instance. It keys the SKU and location maps
     * whenever no product id is passed.
     */
    val sessionId = java.util.UUID.randomUUID().toString()

    /**
     * Each value is swapped for a new immutable list on every change: writers copy it to a mutable
     * list, edit the copy and store it back. The store is a write on the snapshot map, which
     * Compose readers observe. Keys are the loaded product's and variants' ids when editing, and
     * sessionId for a new product.
     */
    private val _skuLists = mutableStateMapOf<String, ImmutableList<SkuCode>>()
    /**
     * A read-only view of the same map, so readers see every write made through _skuLists.
     */
    val skuLists: Map<String, ImmutableList<SkuCode>> = _skuLists

    /**
     * Same keying as _skuLists, one list of outlets per product. upsertLocation keeps at most one
     * entry per outlet id. When editing, each list starts as the loaded product's locations, and
     * submitLocationUpdates later compares the two.
     */
    private val _locations = mutableStateMapOf<String, ImmutableList<OutletLocation>>()
    val locations: Map<String, ImmutableList<OutletLocation>> = _locations

    /**
     * Empty name with no error, empty description and three empty price inputs. reset() builds the
     * same value again, so both places must change together.
     */
    private val _formState = MutableStateFlow(
        FormState(
            StringInput("", null),
            "",
            PricingInfo(
                BigDecimalInput.EMPTY,
                BigDecimalInput.EMPTY,
                BigDecimalInput.EMPTY
            )
        )
    )
    val formState: MutableStateFlow<FormState> = _formState

    val skuSource = AddProductAnalyticsSpec.SkuSource.GENERATED
    /**
     * Holds the CurrencyInfo() default until init's last coroutine reads the currency symbol,
     * name, tax rate and tax-exclusive flag from preferences.
     */
    private val _uiState = MutableStateFlow(CurrencyInfo())
    val uiState: StateFlow<CurrencyInfo> = _uiState
    /**
     * Receives MissingRequiredField from saveNewProduct and the mapper's SKU verdict from
     * validate. Both are wrapped in OneShotValue so each is taken once.
     */
    val validationEvents = M_2<OneShotValue<*>>()
    /**
     * The last error given to emitError. Only reset() puts it back to null.
     */
    private val _viewState = MutableStateFlow<ViewState.Error?>(null)
    /**
     * Carries the form's outcomes: UiError, ViewState.Error, MissingRetailPrice, ProductAdded,
     * ProductEdited and ProductAddCancelled. events below maps them to the error dialog's values.
     */
    val eventChannel = M_2<OneShotValue<*>>()
    /**
     * The picked images by address, with upload status and primary flag. validate blocks a save
     * while any image is still uploading, and removeImage keeps one image primary.
     */
    private val _productImages = MutableStateFlow<Map<Uri, ProductImage>>(emptyMap())
    val productImages = MappedFlow(_productImages, 0)

    /** The product's images by address, as the image sheet's actions update them. */
    val imagesState: MutableStateFlow<Map<Uri, ProductImage>> get() = _productImages
    /**
     * Both getters return _productImages itself, so a write through either name is seen by every
     * reader of the other.
     */
    internal val _imagesState: MutableStateFlow<Map<Uri, ProductImage>> get() = _productImages
    /**
     * Starts empty and backs suggestions.
     */
    private val _scannedCodeSuggestions = MutableStateFlow<List<SkuCode>>(emptyList())
    /**
     * Starts null and backs pendingSave.
     */
    private val _pendingScan = MutableStateFlow<ScannedBarcode?>(null)
    /**
     * Created on first use, by loadNewProduct's logException call.
     */
    private val logger by lazyValue(this)

    /**
     * Null until init finishes loading, then AddProduct or EditProduct. Its type chooses the SKU
     * mapper in validate and checkSkuIsAvailable, the save that onRetry repeats, and what isLoaded
     * reports.
     */
    private val _actionFlow = MutableStateFlow<FieldState?>(null)
    val actionFlow: StateFlow<FieldState?> = _actionFlow

    // The add/edit screen's names for the form's states and events.
    val formView: StateFlow<FormState> get() = formState
    val uiStateView: StateFlow<CurrencyInfo> get() = uiState
    val errorState: StateFlow<ViewState.Error?> get() = _viewState
    val suggestions: kotlinx.coroutines.flow.Flow<List<SkuCode>> get() = _scannedCodeSuggestions
    /** The scanned code waiting for the form to be saved (null when none). */
    val pendingSave: StateFlow<ScannedBarcode?> get() = _pendingScan
    /**
     * Cold flow: each collector collects _productImages itself. Because a StateFlow replays its
     * current value, each collector first gets the present images, then every later map, each
     * copied into a persistent immutable map.
     */
    val imagesDerived: kotlinx.coroutines.flow.Flow<kotlinx.collections.immutable.ImmutableMap<Uri, ProductImage>> =
        kotlinx.coroutines.flow.flow { _productImages.collect { emit(kotlinx.collections.immutable.persistentMapOf<Uri, ProductImage>().putAll(it)) } }

    /** The failures among the form's events (no connection, an error state), each once, for the error dialog. */
    val events: androidx.lifecycle.LiveData<OneShotValue<com.garbenia.scanner.core.shared.util.UiEvent?>> =
        eventChannel.map { event ->
            val failed = event.value is UiError || event.value is ViewState.Error
            // For example, a UiError or ViewState.Error becomes UiEvent.Error, while ProductAdded
            // becomes a OneShotValue holding null. Every event still produces a value, but only
            // failures carry Error.
            OneShotValue(if (failed) com.garbenia.scanner.core.shared.util.UiEvent.Error else null)
        }

    /**
     * A camera scan for the SKU at [position]: an accepted result's barcode fills that SKU of the product being
     * edited (the selected variant, else the product; the new product when adding) and is checked; no barcode is
     * a rejected scan.
     */
    internal fun onScanResult(result: Any?, scanFeedback: com.garbenia.scanner.features.scanner.ScanFeedback, position: Int, action: FieldState?) {
        // The result comes untyped. Anything that is not an ActivityResult is dropped without
        // feedback.
        val activityResult = result as? androidx.activity.result.ActivityResult ?: return
        // A cancelled or failed camera activity changes nothing and gives no scan feedback.
        if (activityResult.resultCode != android.app.Activity.RESULT_OK) return
        // The display value is preferred and the raw value is the fallback. The raw value is also
        // kept as ScannedBarcode's second argument.
        val barcode = activityResult.data?.getStringExtra("BARCODE_DISPLAY_RESULT")
            ?: activityResult.data?.getStringExtra("BARCODE_RAW_RESULT")
        // Null, empty or whitespace-only results count as a rejected scan.
        if (barcode.isNullOrBlank()) {
            scanFeedback.handleEvent(com.garbenia.scanner.features.count.ui.scanner.ScanRejected())
            return
        }
        // Resolves to the same key seedEditForm used: the selected variant's id, else the parent's
        // id. When adding, the result is null, and applyScannedBarcode then falls back to
        // sessionId.
        val parentProductId = (action as? EditProduct)?.let { edit ->
            edit.selectedVariant?.productInfo?.productId ?: edit.product.productInfo.productId
        }
        // If no code holds this position, applyScannedBarcode returns without a change or an
        // availability check, but the accepted feedback below still runs.
        applyScannedBarcode(position, ScannedBarcode(barcode, activityResult.data?.getStringExtra("BARCODE_RAW_RESULT")), parentProductId)
        scanFeedback.handleEvent(com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption.all)
    }

    /**
     * A picked or photographed image is uploaded (there is no cropping step: the image as picked).
     */
    fun onImageResult(result: Any?) {
        // A null or non-Uri result, such as a picker closed with no choice, is ignored.
        val uri = result as? Uri ?: return
        uploadImage(uri)
    }

    /** The image at [uri] is copied, checked and sent to the image host (AddEditProductViewModelUploadImage.kt). */
    fun uploadImage(uri: Uri) {
        // Runs the extension imported as uploadImageTask. Inside the class a plain
        // uploadImage(uri) call resolves to this member, because members win over extensions, so
        // it would call itself. The upload lives in viewModelScope and stops when the ViewModel is
        // cleared.
        viewModelScope.launch { uploadImageTask(uri) }
    }

    /** The error dialog's retry: the save that failed is sent again. */
    fun onRetry() {
        // EditProduct repeats saveEdits. Any other state, including null before loading ends,
        // repeats saveNewProduct.
        if (_actionFlow.value is EditProduct) saveEdits() else saveNewProduct()
    }

    /** The user confirmed leaving the form: its chosen locations are dropped and the add is cancelled. */
    fun onCloseProduct() {
        // The chosen locations and the shared pending selection are cleared first. cancel() then
        // emits ProductAddCancelled from a launched coroutine, so the event arrives after this
        // returns.
        resetLocations()
        cancel()
    }
    /**
     * Acts only in edit mode. A variant id that matches no child leaves the selection as it is,
     * and null returns to the parent. The selection decides which SKU list saveEdits collects and
     * which key a camera scan writes to.
     */
    fun selectSku(variantId: String?) {
        (actionFlow.value as? EditProduct)?.let { current ->
            if (variantId != null) {
                val variant = current.product.products.find { it.productInfo.productId == variantId }
                if (variant != null) {
                    _actionFlow.value = current.copy(
                        selectedVariant = variant
                    )
                }
            } else {
                // Move to Parent Level
                _actionFlow.value = current.copy(
                    selectedVariant = null
                )
            }
        }
    }

    /**
     * Starts four independent coroutines in viewModelScope: load or create the product, hardware
     * scans, location picks and currency. Nothing orders them against each other.
     */
    init {
        viewModelScope.launch {
            // Evaluated once. Any parameter that is not an Edit is treated as Add.Standard.
            when (navParams) {
                is AddEditNavParams.Edit -> {
                    // Loading and Error both count as unavailable. Until a result arrives,
                    // actionFlow stays null (loading), so isLoaded returns false.
                    when (val response = productsRepository.getEditableProduct(
                        (navParams as? AddEditNavParams.Edit.Standard)?.productId
                            ?: (navParams as AddEditNavParams.Edit.Variant).productId
                    )) {
                        is ApiLoading, is GraphQlError -> emitError(AddEditError.UNAVAILABLE)
                        is SuccessResult -> {
                            // actionFlow leaves null here, so isLoaded can turn true. seedEditForm
                            // then keys the SKU and location maps by the parent's and each
                            // variant's product id.
                            _actionFlow.value = EditProduct(null, false, response.data)
                            // Fills the name and description, then one SKU list and one location
                            // list per product id, parent first.
                            seedEditForm(response.data)
                        }
                    }
                }

                else -> {
                    // The new product starts with its primary SKU: the scanned or typed code that opened the form, else
                    // an empty one (addSku adds after the last code).
                    setPrimarySku((navParams as AddEditNavParams.Add.Standard).addParams.sku.firstOrNull().orEmpty(), null)
                    // The primary SKU is stored before AddProduct is set, so the sessionId list
                    // already exists when isLoaded first reports true. For example, sku ["123"]
                    // gives [position 0, primary, "123"], and an empty sku list gives a primary
                    // code holding "".
                    _actionFlow.value = AddProduct((navParams as AddEditNavParams.Add.Standard).addParams, false)
                }
            }
        }
        viewModelScope.launch {
            // Null emissions are skipped. Each scan overwrites the first code of the sessionId
            // list, the new product's key, whatever the form's mode.
            hardwareScannerManager.scans.filterNotNull().collect { barcode ->
                setPrimarySku(barcode.displayValue, null)
            }
        }
        viewModelScope.launch {
            // resetLocations sets the holder back to null, and filterNotNull drops that value, so
            // clearing never adds a location back. Each pick is merged into the sessionId list.
            locationUpdateRepository.selectedLocation.filterNotNull().collect { location ->
                upsertLocation(location as OutletLocation, null)
            }
        }
        viewModelScope.launch {
            // Read once. Until it returns, the form sees the default CurrencyInfo().
            val currencyDetails = userPreferencesRepository.getCurrencyDetails()
            _uiState.value = CurrencyInfo(
                currencyDetails.symbol,
                currencyDetails.name,
                userPreferencesRepository.getTaxRate(),
                userPreferencesRepository.getIsTaxExclusive()
            )
        }
    }

    /** A price field's new text (the form's pricing section): the linked prices follow it (UpdatePricingTask). */
    fun updatePricing(input: PricingInput) {
        // Each change launches its own coroutine. The task gets this ViewModel so it can write the
        // linked prices back into the form.
        viewModelScope.launch { UpdatePricingTask(input, this@AddEditProductViewModel).run() }
    }

    fun setProductName(productName: String) {
        // An empty name is flagged Empty at once. Any non-empty text clears the error, including a
        // DuplicateProduct that handleErrorResponse set after a failed save.
        _formState.value = _formState.value.copy(
            productName = StringInput(
                inputValue = productName,
                error = if (productName.isEmpty()) FieldError.Empty else null
            )
        )
    }

    internal fun upsertLocation(newLocation: OutletLocation, parentProductId: String?) {
        // An outlet pick with no product id belongs to the new product's sessionId list.
        val productId = parentProductId ?: sessionId
        val l = (_locations[productId] ?: emptyList()).toMutableList()
        // An outlet is matched by outlet id only, so its new entry replaces the old one whatever
        // locations each holds.
        val index = l.indexOfFirst { it.outlet.id == newLocation.outlet.id }

        // Example with [A (outlet 1), B (outlet 2)]: a new outlet 2 entry that has locations
        // replaces B at index 1. An outlet 2 entry with none removes B, leaving [A]. An outlet 3
        // entry is appended, even when its list is empty.
        if (l.isNotEmpty() && index != -1) {
            l.removeAt(index)

            if (newLocation.locations.isNotEmpty()) {
                l.add(index, newLocation)
            }
        } else l.add(newLocation)

        // Storing a new immutable list is what makes observers of the map see the change.
        _locations[productId] = l.toImmutableList()
    }

    /**
     * The loaded product fills the edit form: its name and description, and the codes (its SKU first; one empty
     * primary code when it has none) and locations of it and of each variant, by product id.
     */
    private fun seedEditForm(product: jalderel.form.EditableProduct) {
        // The name arrives with no error. Each product's codes are then sorted so the code equal
        // to its sku comes first (the sort is stable, so the rest keep their order). Codes
        // ["B","A","C"] with sku "A" become positions 0 "A" primary, 1 "B", 2 "C". A product with
        // no codes gets one empty primary code.
        _formState.update { it.copy(productName = StringInput(product.name, null), productDescription = product.description) }
        (listOf(Triple(product.productInfo, product.productCodes, product.locationInfo)) +
            product.products.map { Triple(it.productInfo, it.productCodes, it.locationInfo) }).forEach { (info, codes, locations) ->
            _skuLists[info.productId] = codes.sortedByDescending { it == info.sku }
                .mapIndexed { index, code -> SkuCode(position = index, isPrimary = code == info.sku, sku = code) }
                .ifEmpty { listOf(SkuCode(position = 0, isPrimary = true)) }.toImmutableList()
            // Stored as loaded. submitLocationUpdates compares this map against the product's
            // locationInfo, so until the user changes something the comparison yields no calls.
            _locations[info.productId] = locations
        }
    }

    /**
     * Sets the code of the first SKU, creating a primary SKU when there is none yet.
     */
    internal fun setPrimarySku(displayValue: String, productId: String?) {
        // A null productId means the new product, keyed by sessionId.
        val id = productId ?: sessionId
        val l = (_skuLists[id] ?: emptyList()).toMutableList()
        if (l.isNotEmpty()) {
            // Only the text changes: position, primary flag, code type and any error are kept.
            // "First" means index 0 in list order, and applyScannedBarcode and removeSku append,
            // so index 0 is not always position 0.
            l[0] = l[0].copy(sku = displayValue)
        } else {
            // An empty or absent list gets a primary code at position 0.
            l.add(SkuCode(position = 0, isPrimary = true, sku = displayValue))
        }
        _skuLists[id] = l.toImmutableList()
    }

    /**
     * Removes an SKU code; when editing, the saved code is added back marked as deleted.
     */
    fun removeSku(skuCode: SkuCode, productId: String?) {
        // A null productId means the new product, keyed by sessionId.
        val id = productId ?: sessionId
        val l = (_skuLists[id] ?: persistentListOf()).toMutableList()
        // SkuCode is compared by value, so the first equal entry is removed. An entry that is not
        // found leaves the list unchanged.
        l.remove(skuCode)
        // When adding, a removed code simply disappears. Only an edit keeps a trace of it for the
        // server.
        if (actionFlow.value is EditProduct) {
            val product = (actionFlow.value as EditProduct).product
            val hasVariants = product.products.isNotEmpty()
            // With variants, the saved codes come from the child whose id is the key. If the key
            // is the parent's own id, no child matches, savedCodes is null and nothing is added
            // back.
            val savedCodes = if (hasVariants) {
                product.products.find { it.productInfo.productId == id }?.productCodes
            } else {
                product.productCodes
            }
            val originalSkuObject = savedCodes?.find { it == skuCode.sku }
            // Only a code the server already holds comes back, flagged isDeleted and appended at
            // the end. collectEditActions later turns it into a RemoveCode action. A code typed in
            // this session is simply dropped.
            originalSkuObject?.let { l.add(skuCode.copy(isDeleted = true)) }
        }
        _skuLists[id] = l.toImmutableList()
    }

    fun addSku(productId: String?) {
        // A null productId means the new product, keyed by sessionId.
        val id = productId ?: sessionId
        val l = (_skuLists[id] ?: persistentListOf()).toMutableList()
        // maxOf throws NoSuchElementException on an empty list, so at least one code must exist.
        // init, seedEditForm and reset each leave one. Positions are never renumbered: with 0, 1
        // and 3 left after a removal, the new code gets 4.
        val maxPosition = l.maxOf { it.position }
        // Added codes are never primary. The primary stays the one set when the form was seeded.
        l.add(SkuCode(position = maxPosition + 1, isPrimary = false))
        _skuLists[id] = l.toImmutableList()
    }

    /**
     * Replaces the SKU code that has the same position.
     */
    fun replaceSku(updatedSku: SkuCode, parentProductId: String?) {
        // A null parentProductId means the new product, keyed by sessionId.
        val productId = parentProductId ?: sessionId
        val l = (_skuLists[productId] ?: emptyList()).toMutableList()
        // Position is the identity of a code here. If no code holds updatedSku's position, the
        // index is -1 and the assignment below throws IndexOutOfBoundsException.
        val index = l.indexOfFirst { it.position == updatedSku.position }
        l[index] = updatedSku
        _skuLists[productId] = l.toImmutableList()
    }

    fun applyScannedBarcode(position: Int, barcode: ScannedBarcode, parentProductId: String?) {
        // A null parentProductId means the new product, keyed by sessionId.
        val productId = parentProductId ?: sessionId
        val l = (_skuLists[productId] ?: emptyList()).toMutableList()
        // A position with no code is ignored.
        val code = l.find { it.position == position } ?: return
        l.remove(code)
        val newCode = code.copy(
            sku = barcode.displayValue, codeType = barcode.barcodeType, error = null
        )
        // The updated code, with its old error cleared and the scanned type set, is appended to
        // the end of the list. Its position is kept, so order is still carried by position rather
        // than by list index.
        l.add(newCode)
        _skuLists[productId] = l.toImmutableList()
        val skuSource = AddProductAnalyticsSpec.SkuSource.CAMERA

        // The unresolved parentProductId is passed on, and checkSkuIsAvailable resolves the same
        // key again.
        checkSkuIsAvailable(newCode, parentProductId)
    }

    fun checkSkuIsAvailable(skuCode: SkuCode, parentProductId: String?) {
        val productId = parentProductId ?: sessionId
        // The same choice as in validate: EditProductMapper for a product without variants,
        // EditChildProductMapper for one with variants, NewProductMapper when adding and
        // NoProductMapper before loading.
        val mapper: AddProductMapper = when (val state = actionFlow.value) {
            is EditProduct -> {
                if (state.product.products.isEmpty()) EditProductMapper(state.product)
                else EditChildProductMapper(state.product)
            }

            is AddProduct -> NewProductMapper()
            else -> NoProductMapper()
        }

        // The mapper returns the whole map's entry as an untyped list, hence the cast.
        @Suppress("UNCHECKED_CAST")
        val optimisticResult = mapper.buildItems(productId, skuCode, _skuLists) as ImmutableList<SkuCode>?

        if (optimisticResult != null) {
            // A non-null result is a local verdict, stored as given, and no server lookup follows.
            _skuLists[productId] = optimisticResult
            return
        }

        // Otherwise the code is looked up on the server, in viewModelScope.
        viewModelScope.launch {
            // Flags the code when another product already uses it
            val result = productsRepository.fetchProduct(skuCode.sku)
            // Flags the code only when a match comes back. A failed call or no match leaves the
            // list as it is, including any earlier error on that code.
            if (result is SuccessResult && result.data.edges.firstOrNull()?.node != null) {
                // The list is read again when the answer arrives, so edits made meanwhile are
                // kept, and only the code at the checked position gets DuplicateProduct. If the
                // key is gone by then, an empty list is stored.
                _skuLists[productId] =
                    _skuLists[productId]?.map { currentItem ->
                        if (currentItem.position == skuCode.position) {
                            currentItem.copy(error = FieldError.DuplicateProduct)
                        } else {
                            currentItem
                        }
                    }.orEmpty().toImmutableList()
            }
        }
    }

    /**
     * Collects the pending edits of the product and sends them in one request.
     */
    fun saveEdits() {
        // Filled inside the coroutine and then handed to sendEditProductRequest, which uses it for
        // the request and again for analytics.
        val actions: MutableList<EditProductAction> = mutableListOf()
        viewModelScope.launch {
            (_actionFlow.value as? EditProduct)?.let {
                val editProduction = it.product
                // Only the codes of the selected variant, or the parent's when none is selected,
                // are collected. The other variants' lists are not sent.
                val variantId = it.selectedVariant?.productInfo?.productId
                    ?: editProduction.productInfo.productId
                actions.addAll(collectEditActions(variantId))
                // When nothing changed, no request is made and no event is emitted.
                if (actions.isNotEmpty()) {
                    // The loaded product's name is passed, not the form's, so analytics can report
                    // it as the previous name.
                    sendEditProductRequest(actions, editProduction.name, variantId)
                }
            }
        }
    }

    internal suspend fun sendEditProductRequest(
        actions: List<EditProductAction>, name: String, variantId: String
    ) {
        // Only IOException is caught. It emits UiError and ends the save. Other exceptions reach
        // the caller's coroutine.
        val response = try {
            productService.editProductsInBulk(actions)
        } catch (e: IOException) {
            eventChannel.i(OneShotValue(UiError))
            return
        }

        val responseBody = response.body()
        // Used only for analytics. For Variant parameters, entryType is parsed with
        // EntryType.valueOf, which throws IllegalArgumentException for an unknown name, and
        // SEARCHED is used when it is null. Every other parameter gives NoEntry. Its toString
        // becomes product_type.
        val productVariantParam = navParams.let { navParam ->
            when (navParam) {
                is AddEditNavParams.Edit.Variant -> EntryTypeParcel(
                    navParam.entryType?.let { EntryType.valueOf(it) } ?: EntryType.SEARCHED,
                    navParam.selectedVariantId
                )

                else -> NoEntry
            }
        }
        // Success needs a 2xx status and a non-null body.
        if (response.isSuccessful && responseBody != null) {
            // Locations are sent only after the edit itself succeeded. A failed location call
            // already emitted UNAVAILABLE inside submitLocationUpdates.
            var isLocationAssign = true
            when (val state = (_actionFlow.value as? EditProduct)?.product) {
                null -> Unit
                else -> if (state.products.isNotEmpty()) {
                    // With variants, each child's locations go out under the child's id, and the
                    // parent's own location list is not sent.
                    state.products.forEach { childProduct ->
                        isLocationAssign = if (isLocationAssign) {
                            submitLocationUpdates(
                                childProduct.productInfo.productId, childProduct.locationInfo
                            )
                        } else {
                            false
                        }
                    }
                } else {
                    // Without variants, variantId is the parent's id, since there is no variant to
                    // select.
                    isLocationAssign = submitLocationUpdates(variantId, state.locationInfo)
                }
            }
            // If any location call failed, nothing here runs: no analytics, no ProductEdited and
            // no sync, even though the product edit itself was saved.
            if (isLocationAssign) {
                // One analytics event per action. An UpdateBasic with no name, and any action kind
                // not listed, logs nothing.
                actions.forEach { action ->
                    val event = when (action) {
                        is EditProductAction.UpdateBasic -> action.data.name?.let { newName ->
                            AnalyticsEvent(
                                "edit_product_name",
                                "MobileEditProduct",
                                mapOf(
                                    "product_type" to productVariantParam.toString(),
                                    "previous_name" to name,
                                    "new_name" to newName
                                ),
                                AnalyticsSource.STANDARD
                            )
                        }

                        is EditProductAction.UpdateCode -> AnalyticsEvent(
                            "edit_product_sku",
                            "MobileEditProduct",
                            mapOf("product_type" to productVariantParam.toString()),
                            AnalyticsSource.STANDARD
                        )

                        is EditProductAction.AddCode -> AnalyticsEvent(
                            "add_product_sku",
                            "MobileEditProduct",
                            mapOf("product_type" to productVariantParam.toString()),
                            AnalyticsSource.STANDARD
                        )

                        is EditProductAction.RemoveCode -> AnalyticsEvent(
                            "delete_product_sku",
                            "MobileEditProduct",
                            mapOf("product_type" to productVariantParam.toString()),
                            AnalyticsSource.STANDARD
                        )

                        is EditProductAction.AddImage -> ProductImageEvent.Add

                        is EditProductAction.RemoveImage -> ProductImageEvent.Remove

                        is EditProductAction.SortImage -> ProductImageEvent.Sort

                        else -> {
                            null
                        }
                    }
                    event?.let { analytics.logEventWithParameters(it) }
                }

                // Logged once per successful save, after the per-action events.
                analytics.logEventWithParameters(
                    AnalyticsEvent(
                        "edit_product_saved",
                        "MobileEditProduct",
                        mapOf(
                            "product_type" to productVariantParam.toString(),
                            "product_id" to variantId
                        ),
                        AnalyticsSource.STANDARD
                    )
                )
                // ProductEdited goes out before the sync starts, carrying the saved id and the
                // same entry value used for analytics.
                eventChannel.i(OneShotValue(ProductEdited(variantId, productVariantParam)))
                // Refreshes local products so they reflect the saved edit.
                syncManager.startSync(SyncEntity.PRODUCTS)
            }
        } else if (response.code() == 422) {
            // A 422 status is taken as field errors that can be shown on the form.
            handleErrorResponse(response.errorBody())
        } else {
            // Any other failed status shows the unavailable error.
            emitError(AddEditError.UNAVAILABLE)
        }
    }

    internal fun handleErrorResponse(errorBody: ResponseBody?) {
        // The body is read once through string(), and a new decoder ignoring unknown keys is built
        // on each call. A null body or any of the caught read and parse exceptions gives null,
        // which ends in UNAVAILABLE.
        val result: ProductsErrorResponse? = errorBody?.let {
            try {
                val json = Json { ignoreUnknownKeys = true }
                json.decodeFromString(ProductsErrorResponse.serializer(), it.string())
            } catch (_: IOException) {
                null
            } catch (_: JsonDataException) {
                null
            } catch (_: MissingFieldException) {
                null
            } catch (_: SerializationException) {
                null
            }
        }
        if (result == null) {
            emitError(AddEditError.UNAVAILABLE)
        } else {
            when {
                // Only this exact message flags the name. Other name messages leave it as it is.
                result.fields.name == "Already exists for your retailer" -> {
                    _formState.update { current ->
                        current.copy(
                            productName = current.productName.copy(
                                error = FieldError.DuplicateProduct
                            )
                        )
                    }
                }
            }

            // SKU errors are mapped only when exactly one list exists, such as a new product or an
            // edited product without variants. With variants there are several lists, so only the
            // name can be flagged.
            if (_skuLists.size == 1) {
                _skuLists.entries.first().let { (productId, skuItems) ->
                    val updatedSkuItems = skuItems.mapIndexed { _, sku ->
                        sku.copy(error = null)
                    }.toMutableList()
                    // Every code's error is cleared first. This exact message then marks index 0
                    // in list order.
                    when (result.fields.sku) {
                        "Already exists for your retailer" -> {
                            val firstSku = updatedSkuItems[0]
                            updatedSkuItems[0] =
                                firstSku.copy(error = FieldError.DuplicateProduct)
                        }
                    }
                    if (result.fields.sku?.contains("Does not match pattern") == true) {
                        val firstSku = updatedSkuItems[0]
                        updatedSkuItems[0] = firstSku.copy(error = FieldError.InvalidEmail)
                    }
                    // The general error message chooses between marking duplicates and storing the
                    // cleared list.
                    when (result.error) {
                        "Product codes must be unique." -> {
                            var transformedSkuItems = updatedSkuItems.toImmutableList()

                            // Codes the server reported as duplicates
                            val duplicateCodes = result.fields.duplicateProductCodes
                            if (!duplicateCodes.isNullOrEmpty()) {
                                // Example: codes at position 0 "A" (primary), 1 "B" and 2 "C",
                                // with duplicates "A,C", give "A" unchanged, "B" clean and "C"
                                // flagged, re-sorted to positions 0, 1, 2.
                                val duplicateSkuCodes = duplicateCodes.split(",")
                                val cleanSkuItems =
                                    transformedSkuItems.filter { it.sku !in duplicateSkuCodes }
                                val errorSkuItems =
                                    transformedSkuItems.filter { it.sku in duplicateSkuCodes }

                                // Only non-primary duplicates are marked invalid
                                val markedErrorItems = errorSkuItems.map { item ->
                                    if (!item.isPrimary) {
                                        item.copy(error = FieldError.DuplicateProduct)
                                    } else {
                                        item
                                    }
                                }
                                // Clean and flagged codes are merged and put back in position
                                // order, since splitting them apart changed their order.
                                transformedSkuItems =
                                    (cleanSkuItems + markedErrorItems)
                                        .sortedBy { it.position }
                                        .toImmutableList()
                            }
                            // Stores the result even when no duplicate codes were listed, so the
                            // cleared errors and the index 0 marks still land.
                            _skuLists[productId] = transformedSkuItems
                        }

                        else -> _skuLists[productId] = updatedSkuItems.toImmutableList()
                    }
                }
            }
        }
    }

    /**
     * Returns `true` when the add or edit state has finished loading.
     */
    fun isLoaded(): Boolean {
        // Null, meaning the load has not finished or failed, counts as not loaded, as does either
        // state's isLoading flag.
        when (actionFlow.value) {
            is EditProduct ->
                if ((actionFlow.value as EditProduct).isLoading) return false

            is AddProduct ->
                if ((actionFlow.value as AddProduct).isLoading) return false

            else -> return false
        }
        return true
    }

    fun cancel() {
        // Emitted from a coroutine, so callers such as onCloseProduct finish first.
        viewModelScope.launch {
            eventChannel.i(OneShotValue(ProductAddCancelled))
        }
    }

    /**
     * Clears the chosen locations and the pending location selection.
     */
    fun resetLocations() {
        // Clears every key, including the edited product's and variants' ids.
        _locations.clear()
        // The init collector skips this null, so no location is added back.
        locationUpdateRepository.selectedLocation.update { null }
    }

    /** resetLocations under the name the product-chosen callbacks call (ComposableLambdaAdapter, ClickAction). */
    fun clearLocations() = resetLocations()

    /** The product was added (its locations already assigned): the chosen locations are let go before the flow hands on the result (LambdaDispatcher kind 12). */
    fun onProductAdded() = resetLocations()

    /**
     * Clears the form for the next product (the product-chosen callback runs after it): the name, SKU and prices, the
     * picked images, any error shown and the chosen locations.
     */
    fun reset() {
        // Same empty form as the initial value.
        _formState.value = FormState(
            StringInput("", null),
            "",
            PricingInfo(BigDecimalInput.EMPTY, BigDecimalInput.EMPTY, BigDecimalInput.EMPTY),
        )
        // The map is emptied without deleting image files, unlike removeImage.
        _productImages.value = emptyMap()
        // Clears the current error so the next product starts without it.
        _viewState.value = null
        // Every list is dropped, then one empty primary code is stored under the unchanged
        // sessionId, so addSku and saveNewProduct find a code.
        _skuLists.clear()
        setPrimarySku("", null)
        // Also clears the shared pending location selection.
        resetLocations()
    }

    /** A SKU generated for the new product is set as its first code, then it saves (GenerateSkuAction). */
    internal suspend fun generateSkuInBackground() = GenerateSkuAction(this).run(viewModelScope)

    fun saveNewProduct() {
        // A new product with no primary code to be its SKU stops here: the form offers to generate one.
        if (_skuLists[sessionId].orEmpty().none { it.isPrimary }) {
            // Stops before validate, so image and SKU checks do not run.
            validationEvents.i(OneShotValue(MissingRequiredField))
            return
        }
        // When validate returns false, it has already emitted an error, an event or updated lists.
        if (validate()) {
            val product = _formState.value
            val pricingInfo = product.pricingInfo
            // Flag the first missing required field
            val updatedForm = if (product.productName.inputValue.isEmpty()) {
                product.copy(
                    productName = product.productName.copy(error = FieldError.Empty)
                )
            } else if (pricingInfo.retailPrice.inputValue == null) {
                product.copy(
                    pricingInfo = pricingInfo.copy(
                        retailPrice = pricingInfo.retailPrice.copy(
                            error = FieldError.Empty
                        )
                    )
                )
            } else {
                null
            }

            if (updatedForm != null) {
                _formState.value = updatedForm
                // MissingRetailPrice is sent only when the name passed and the price was the field
                // flagged.
                if (updatedForm.productName.error == null &&
                    updatedForm.pricingInfo.retailPrice.error != null
                ) {
                    eventChannel.i(OneShotValue(MissingRetailPrice))
                }
            } else if (product.productName.error == null &&
                pricingInfo.retailPrice.error == null &&
                pricingInfo.supplyPrice.error == null
            ) {
                // Reached only when no name, retail or supply price error is left over, such as a
                // server's DuplicateProduct or a price error. Otherwise nothing is sent and no
                // event follows.
                viewModelScope.launch {
                    // Creates the product from the form, then loads it back
                    val isSaved = productsRepository.saveNewProduct(
                        product,
                        _skuLists[sessionId].orEmpty(),
                        _productImages.value
                    )
                    // On success the data is the new product's id, which is used to load the
                    // product back.
                    when (isSaved) {
                        is SuccessResult -> loadNewProduct(isSaved.data)
                        else -> emitError(AddEditError.UNAVAILABLE)
                    }
                }
            }
        }
    }

    /**
     * Validates the product images and SKU codes.
     * @return `true` if all validations pass, `false` otherwise.
     */
    fun validate(): Boolean {
        // Same mapper choice as in checkSkuIsAvailable, based on the form's state.
        val mapper: AddProductMapper = when (val state = actionFlow.value) {
            is EditProduct -> {
                if (state.product.products.isEmpty()) {
                    EditProductMapper(state.product)
                } else {
                    EditChildProductMapper(state.product)
                }
            }

            is AddProduct -> NewProductMapper()
            else -> NoProductMapper()
        }

        val currentImages = _productImages.value
        // No images is valid. For example, two images Uploaded and one still uploading give
        // IMAGES_NOT_UPLOADED.
        val imageError = if (currentImages.isNotEmpty()) {
            val hasPendingImage = currentImages.values.any { image ->
                image.uploadStatus !is Uploaded && image.uploadStatus !is UploadBadge
            }

            if (hasPendingImage) {
                AddEditError.IMAGES_NOT_UPLOADED
            } else {
                null
            }
        } else {
            null
        }
        // An image error ends validation before the SKU checks run.
        if (imageError != null) {
            emitError(imageError)
            return false
        }

        // A validation event means the SKU codes cannot be saved
        val validationResult = mapper.toResult(_skuLists)
        if (validationResult != null) {
            validationEvents.i(validationResult)
            return false
        }

        // Updated lists carry the errors to show on the SKU fields
        val updatedLists = mapper.normalize(_skuLists)
        // A non-null map holds lists carrying field errors. Each is written back under its key,
        // cast to String and SkuCode, and the save stops.
        if (updatedLists != null) {
            updatedLists.forEach { (id, list) ->
                @Suppress("UNCHECKED_CAST")
                _skuLists[id as String] = (list as List<SkuCode>).toImmutableList()
            }
            return false
        }
        // Reached only when images are uploaded and the mapper found nothing.
        return true
    }

    fun emitError(error: ViewState.Error) {
        // Stored first so errorState shows it at once.
        _viewState.update { error }
        viewModelScope.launch {
            // The coroutine reads _viewState when it runs and emits that value as the event.
            _viewState.value?.let { eventChannel.i(OneShotValue(it)) }
        }
    }

    fun removeImage(uri: Uri) {
        // A Uri without a path deletes no file, but it is still removed from the map below.
        uri.path?.let {
            // File removal runs on the IO dispatcher and does not delay the map update.
            viewModelScope.launch(Dispatchers.IO) {
                RemoveImageFileTask(it).run()
            }
        }

        val currentMap = _productImages.value
        val images = currentMap.toMutableMap()
        if (currentMap[uri]?.uploadStatus is UploadBadge) {
            // An image with an UploadBadge status stays in the map, marked failed, instead of
            // being removed. The !! is reached only when the entry exists, as checked just above.
            images[uri] = images[uri]!!.copy(uploadStatus = UploadBadge(isFailed = true))
        } else {
            images.remove(uri)
        }
        // Failed badges cannot become primary, so they are left out when choosing one.
        val remainingImages = images.filterNot { (_, image) ->
            (image.uploadStatus as? UploadBadge)?.isFailed == true
        }
        val primaryImages = remainingImages.filter { it.value.isPrimaryImage }
        // Promote the first remaining image when no primary image is left
        if (primaryImages.isEmpty() && remainingImages.isNotEmpty()) {
            val key = remainingImages.keys.take(1).first()
            images[key] = images[key]!!.copy(isPrimaryImage = true)
        }
        // Replacing the whole map lets collectors see the change.
        _productImages.value = images
    }

    /**
     * Applies the location changes of a saved product: assigns new locations, reassigns
     * locations whose sublevels changed and removes locations that are no longer chosen.
     */
    private suspend fun submitLocationUpdates(
        productId: String, locationInfo: ImmutableList<OutletLocation>
    ): Boolean {
        // First pass: for each chosen outlet, compare its locations with the saved ones for the
        // same outlet id.
        _locations[productId]?.forEach { outletLocation ->
            val previousLocations = locationInfo.find { previous ->
                outletLocation.outlet.id == previous.outlet.id
            }?.locations
            outletLocation.locations.forEach { newLocation ->
                val outletId = outletLocation.outlet.id
                val locationId = newLocation.id
                val subLevels = newLocation.subLevels
                // A location with no id is new and is assigned by its sublevels. Sublevels without
                // an id are left out of the input.
                val action = if (locationId == null) {
                    AssignAction(
                        AssignProductToBinLocationBySublevelsInput(
                            productId,
                            outletId,
                            ArrayList(subLevels.mapNotNull { subLevel ->
                                subLevel.id?.let { SublevelIdAndLevel(it, subLevel.level) }
                            })
                        )
                    )
                } else {
                    val previousLocation = previousLocations?.find { it.id == locationId }
                    if (previousLocation != null) {
                        // Sublevel ids are compared in level order. Saved "a, b" against chosen
                        // "a, c" gives a reassign, while equal strings, or an id missing from the
                        // saved list, give no call.
                        if (previousLocation.subLevels.sortedBy { it.level }
                                .joinToString { it.id.toString() } !=
                            subLevels.sortedBy { it.level }.joinToString { it.id.toString() }
                        ) {
                            ReassignAction(
                                ReassignBinLocationInput(
                                    productId,
                                    outletId,
                                    locationId,
                                    ArrayList(subLevels.mapNotNull { subLevel ->
                                        subLevel.id?.let { SublevelIdAndLevel(it, subLevel.level) }
                                    })
                                )
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                // A null action makes no call.
                when (action) {
                    is AssignAction -> {
                        val response = locationsRepository.assignNewLocationToProduct(action.input)
                        // The first failure stops the pass. Calls already made stay applied.
                        if (response is ApiLoading || response is GraphQlError) {
                            emitError(AddEditError.UNAVAILABLE)
                            return false
                        }
                    }

                    is ReassignAction -> {
                        val response = locationsRepository.editExistingLocationForProduct(action.input)
                        if (response is ApiLoading || response is GraphQlError) {
                            emitError(AddEditError.UNAVAILABLE)
                            return false
                        }
                    }
                }
            }
        }
        // Second pass: a saved location whose id is missing from the chosen outlet's ids is
        // removed. An outlet no longer chosen has all its saved locations removed. Null or empty
        // ids are skipped.
        locationInfo.forEach { previousOutlet ->
            val currentOutlet = _locations[productId]?.find { current ->
                previousOutlet.outlet.id == current.outlet.id
            }
            previousOutlet.locations.forEach { existingLocation ->
                val newLocations = currentOutlet?.locations ?: emptyList()
                val existingId = existingLocation.id
                if (!existingId.isNullOrEmpty() && !newLocations.map { it.id }.contains(existingId)) {
                    val action = RemoveAction(RemoveProductFromBinLocationInput(productId, existingId))
                    val response = locationsRepository.removeLocationFromProduct(action.input)
                    if (response is ApiLoading || response is GraphQlError) {
                        emitError(AddEditError.UNAVAILABLE)
                        return false
                    }
                }
            }
        }
        // True only when every call in both passes succeeded.
        return true
    }

    internal suspend fun loadNewProduct(productId: String) {
        // A failed first fetch gives UNAVAILABLE at once, with no retry.
        val response = productsRepository.getStandardProduct(productId)
        when (response) {
            is ApiLoading, is GraphQlError -> emitError(AddEditError.UNAVAILABLE)

            is SuccessResult -> {
                // A successful response without a product is retried once, after one second.
                val product = response.data.product?.productSummary
                if (product != null) {
                    // outlet location populate
                    assignLocations(productId)
                    eventChannel.i(OneShotValue(ProductAdded(product.toAddProductResultParams())))
                } else {
                    delay(1000L)
                    val retried = productsRepository.getStandardProduct(productId)
                    val newlyCreatedProduct =
                        if (retried is SuccessResult) retried.data.product?.productSummary else null
                    // A second miss, whether a failure or still no product, is logged and shown as
                    // unavailable.
                    if (newlyCreatedProduct == null) {
                        logException(
                            logger, NullPointerException("Newly created product not found")
                        )
                        emitError(AddEditError.UNAVAILABLE)
                    } else {
                        // outlet location populate
                        assignLocations(productId)
                        eventChannel.i(OneShotValue(ProductAdded(newlyCreatedProduct.toAddProductResultParams())))
                    }
                }
            }
        }
    }

    internal suspend fun assignLocations(productId: String) {
        // Only the sessionId list is used, since a new product's locations were chosen before it
        // had an id.
        _locations[sessionId]?.forEach { location ->
            location.locations.forEach { currentLocation ->
                val outletId = location.outlet.id
                val binLocations = currentLocation.subLevels.mapNotNull { subLevel ->
                    subLevel.id?.let {
                        SublevelIdAndLevel(it, subLevel.level)
                    }
                }

                val locationInput = AssignProductToBinLocationBySublevelsInput(
                    productId,
                    outletId,
                    ArrayList(binLocations)
                )
                // Each location is assigned in its own call, one after another.
                val response = locationsRepository.assignNewLocationToProduct(locationInput)
                if (response is ApiLoading || response is GraphQlError) {
                    // A failure emits an error, but the loop goes on, so one save can emit several
                    // errors.
                    emitError(AddEditError.UNAVAILABLE)
                }
            }
        }
    }

    /**
     * The changes of [productId] since it was loaded: a new name (of the edited product), codes flagged deleted
     * that the server knows are removed, and codes it did not have are added.
     */
    private fun collectEditActions(productId: String): List<EditProductAction> {
        val product = (_actionFlow.value as? EditProduct)?.product
        // Uses the saved codes of the child with this id. Otherwise, for the parent or when no
        // child matches, it uses the parent's codes. With no EditProduct the list is empty.
        val savedCodes = product?.products?.find { it.productInfo.productId == productId }?.productCodes ?: product?.productCodes.orEmpty()
        val name = _formState.value.productName.inputValue
        // A rename is sent only when the form's name is non-empty and differs from the loaded
        // name. It always targets the parent's id, even when a variant is selected.
        val basic = product?.takeIf { name.isNotEmpty() && name != it.name }
            ?.let { EditProductAction.UpdateBasic(UpdateBasicData(name = name), it.productInfo.productId) }
        // The rename comes first, then code actions in list order.
        return listOfNotNull(basic) + _skuLists[productId].orEmpty().mapNotNull { code ->
            when {
                // A deleted code is removed by its own codeId, else by the id codeIds gives for
                // its sku. If neither exists, no action is produced.
                code.isDeleted -> (code.codeId ?: product?.codeIds?.get(code.sku))?.let {
                    EditProductAction.RemoveCode(RemoveCodeData(it), productId)
                }
                // Added only when the code has no id, is not blank and is not saved yet. For
                // example, "999" typed next to saved "123" gives one AddCode, and a code that has
                // a codeId and is not deleted gives nothing.
                code.codeId == null && code.sku.isNotBlank() && code.sku !in savedCodes ->
                    EditProductAction.AddCode(AddCodeData(code.sku, code.codeType.value), productId)
                else -> null
            }
        }
    }

    /** The created product as the add flow hands it back; a missing supply price counts as zero. */
    private fun ProductSummary.toAddProductResultParams(): AddProductResultParams = AddProductResultParams(
        id, name, sku, supplyPrice?.amount ?: java.math.BigDecimal.ZERO, images.firstOrNull()?.sizes?.thumb,
        productCodes.map { ProductCodeDto(it.id, it.type, it.code) }
    )
}
